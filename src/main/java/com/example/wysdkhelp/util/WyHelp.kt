/*
 * Holds three fixed strings, a key, a secret and an id, as shared constants.
 */
package com.example.wysdkhelp.util

object WyHelp {
    val Wy_App_Key: String = "YOUR_WY_APP_KEY"
    val Wy_App_Secret: String = "YOUR_WY_APP_SECRET"
    val onePassId: String = "YOUR_ONE_PASS_ID"

}
