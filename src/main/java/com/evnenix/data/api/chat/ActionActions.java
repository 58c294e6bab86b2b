/*
 * Plain holder for one action entry: frame, action and scenario identifiers plus a type.
 */
package com.evnenix.data.api.chat;

@SuppressWarnings("CanBeFinal")
public class ActionActions {

    public String frameId;

    public String actionId;

    public String scenarioId;

    public String type;
}
