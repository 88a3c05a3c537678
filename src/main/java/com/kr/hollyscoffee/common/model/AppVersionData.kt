/*
 * Holds version-check data, and isUpdate() returns true only when update is "Y" in any letter
 * case, otherwise false.
 */
package com.kr.hollyscoffee.common.model

data class AppVersionData(
    var version: String?,
    var msg: String?,
    var update: String?,
    var path: String?,
    var domain: String?,
    var splashPath: String?
) {
    fun isUpdate(): Boolean {
        return "Y".equals(update, ignoreCase = true)
    }
}
