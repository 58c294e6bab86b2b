/*
 * Response holder that pairs a log sequence number and a latency with a list of ActionActions
 * entries.
 */
package com.evnenix.data.api.chat;

import java.util.List;

@SuppressWarnings("CanBeFinal")
public class GetChatActionResponse {

    public String logSequenceNumber;

    public int latency;

    public List<ActionActions> actions;
}
