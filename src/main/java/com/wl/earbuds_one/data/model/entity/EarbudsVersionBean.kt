/*
 * Describes one earbud firmware release: its version name, download path, size, MD5 and release
 * time as strings, plus update text. Gson fills it from JSON, with SerializedName mapping keys
 * such as iotVersion and filePath onto different property names. Parcelable is written by hand so
 * the bean can travel inside an Android Parcel.
 */
package com.wl.earbuds_one.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 版本Bean
 */
data class EarbudsVersionBean(
    /**
     * 版本名
     */
    @SerializedName("iotVersion")
    val versionName: String,
    /**
     * 下载地址
     */
    @SerializedName("filePath")
    val fileUrl: String,
    /**
     * 文件大小
     */
    val fileSize: String,
    /**
     * 文件md5值
     */
    val fileMd5: String,
    /**
     * 发布时间
     */
    @SerializedName("releaseTime")
    val dateStr: String,
    /**
     * 更新描述
     */
    @SerializedName("updateContent")
    val content: String,
) : Parcelable {

    /**
     * 实现Parcelable 将数据写入parcel中
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The six strings go out in constructor order, and createFromParcel reads them back in
        // that same order, so any added, removed or moved field must change in both places or
        // values land in the wrong properties.
        out.writeString(versionName)
        out.writeString(fileUrl)
        out.writeString(fileSize)
        out.writeString(fileMd5)
        out.writeString(dateStr)
        out.writeString(content)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField turns CREATOR into a static field, which Android's Parcelable machinery looks
         * up by that exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EarbudsVersionBean> = Creator()
    }

    /**
     * 静态内部类，泛型为当前EarbudsVersionBean
     */
    class Creator : Parcelable.Creator<EarbudsVersionBean> {
        override fun createFromParcel(parcel: Parcel): EarbudsVersionBean {
            // Every read uses !!, so a null string in any slot throws a NullPointerException
            // instead of building a bean.
            val versionName = parcel.readString()!!
            val fileUrl = parcel.readString()!!
            val fileSize = parcel.readString()!!
            val fileMd5 = parcel.readString()!!
            val dataStr = parcel.readString()!!
            val content = parcel.readString()!!

            return EarbudsVersionBean(
                versionName,
                fileUrl,
                fileSize,
                fileMd5,
                dataStr,
                content
            )
        }

        // 创建一个内容为空、长度为size的数组
        override fun newArray(size: Int): Array<out EarbudsVersionBean?> {
           return arrayOfNulls(size)
        }
    }
}
