/*
 * Builds the token request's form fields as a string map (card data encrypted with the public key,
 * plus shop ID and key hash), the shape GmoService.get accepts.
 */
package com.evnenix.data.gmo

data class GetTokenRequest(
    private val creditCardInformation: CreditCardInformation
) {
    fun buildParams(publicKey: String, shopId: String, keyHash: String): Map<String, String> {
        return mapOf(
            "Encrypted" to creditCardInformation.encrypt(publicKey),
            "ShopID" to shopId,
            "KeyHash" to keyHash,
        )
    }

    companion object
}
