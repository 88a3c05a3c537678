/*
 * Wraps an optional AppVersionData and exposes non-null accessors that fall back to defaults when
 * it is absent, for example version "1.0.0" and isUpdate false. Only resultData is written to the
 * Parcel.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable
import com.kr.hollyscoffee.common.model.AppVersionData

data class RAppVersion (
    val resultData: AppVersionData?
) : BaseResponse(), Parcelable{
    val version     : String get() = resultData?.version ?: "1.0.0"
    val downloadUrl : String get() = resultData?.path ?: ""
    val message     : String get() = resultData?.msg ?: ""
    val isUpdate    : Boolean get() = resultData?.isUpdate() ?: false
    val domain    : String get() = resultData?.domain ?: ""

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue tags the value's type so that readValue can rebuild it with this class's
        // loader; a null resultData is read back as null.
        out.writeValue(resultData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RAppVersion> {
        override fun createFromParcel(parcel: Parcel): RAppVersion {
            return RAppVersion(
                parcel.readValue(RAppVersion::class.java.classLoader) as AppVersionData?
            )
        }

        override fun newArray(size: Int): Array<RAppVersion?> {
            return arrayOfNulls(size)
        }
    }
}
