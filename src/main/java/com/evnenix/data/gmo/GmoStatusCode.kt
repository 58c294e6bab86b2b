/*
 * Maps the token service's result codes to named constants and judges success from a returned list
 * of codes. Each constant keeps its code string privately, readable through getCode.
 */
package com.evnenix.data.gmo

enum class GmoStatusCode(private val code: String) {
    /**
     * This is the code that isSuccess compares against.
     */
    SUCCESS("000"),
    CARD_NUMBER_NOT_EXIST_ERROR("100"),
    CARD_NUMBER_INVALID_CHARACTER_ERROR("101"),
    CARD_NUMBER_INVALID_LENGTH_ERROR("102"),
    EXPIRE_NOT_EXIST_ERROR("110"),
    EXPIRE_INVALID_CHARACTER_ERROR("111"),
    EXPIRE_INVALID_LENGTH_ERROR("112"),
    EXPIRE_INVALID_MONTH_ERROR("113"),
    SECURITY_CODE_INVALID_CHARACTER_ERROR("121"),
    SECURITY_CODE_INVALID_LENGTH_ERROR("122"),
    HOLDER_NAME_INVALID_CHARACTER_ERROR("131"),
    HOLDER_NAME_INVALID_LENGTH_ERROR("132"),
    TOKEN_NUMBER_INVALID_CHARACTER_ERROR("141"),
    TOKEN_NUMBER_INVALID_SIZE_ERROR("142"),
    ENCRYPTED_NOT_EXIST_ERROR("150"),
    SHOP_ID_NOT_EXIST_ERROR("160"),
    SHOP_ID_INVALID_LENGTH_ERROR("161"),
    SHOP_ID_INVALID_CHARACTER_ERROR("162"),
    KEY_HASH_NOT_EXIST_ERROR("170"),
    SHOP_ID_OR_KEY_HASH_NOT_REGISTERED_ERROR("180"),
    ENCRYPTED_CAN_NOT_DECRYPT_ERROR("190"),
    ENCRYPTED_AFTER_DECRYPT_FORMAT_ERROR("191"),
    TOKEN_PARAMETER_ID_NOT_SEND_ERROR("501"),
    TOKEN_PARAMETER_ID_NOT_EXIST_ON_MASTER_ERROR("502"),
    TOKEN_PARAMETER_CARD_INFO_NOT_SEND_ERROR("511"),
    TOKEN_PARAMETER_CARD_INFO_CAN_NOT_DECRYPT_ERROR("512"),
    TOKEN_PARAMETER_KEY_NOT_SEND_ERROR("521"),
    TOKEN_PARAMETER_KEY_CAN_NOT_DECRYPT_ERROR("522"),
    TOKEN_PARAMETER_CALL_BACK_NOT_SEND_ERROR("531"),
    TOKEN_PARAMETER_HASH_NOT_EXIST_ERROR("541"),
    TOKEN_API_KEY_INVALID_ID_ERROR("551"),
    TOKEN_API_KEY_INVALID_ERROR("552"),
    TOKEN_ALREADY_USED_ERROR("553"),
    MULTI_PAYMENT_SYSTEM_ERROR("901"),
    UNKNOWN("-100");

    /**
     * This is the only way to read the private code string.
     */
    fun getCode(): String {
        return code
    }

    companion object {
        /**
         * True only for a non-null list holding exactly one entry, "000". So ["000"] passes, while
         * ["000", "100"], an empty list or null fail. JvmStatic lets Java call it as
         * GmoStatusCode.isSuccess(...).
         */
        @JvmStatic
        fun isSuccess(errorCodeList: List<String>?): Boolean {
            return errorCodeList != null && errorCodeList.size == 1 && errorCodeList.contains(SUCCESS.getCode())
        }
    }
}
