/*
 * Holds one page of withdrawal records from a paged JSON response, with page numbers, row bounds,
 * navigation flags and a list of RecordItemDto, and parcels it for Android. writeToParcel writes
 * all twenty fields in declaration order, and the Parcel constructor reads them back in that same
 * order. Each nullable value is sent as a flag followed by its payload. Booleans travel as ints,
 * and each list travels as its size followed by the elements. RecordItemDto elements write and
 * rebuild themselves inside the same stream, so this format and theirs must stay in step for the
 * fields after the list to line up.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WithdrawRecordDto(
    @SerializedName("endRow")
    val endRow: Int?,
    @SerializedName("firstPage")
    val firstPage: Int?,
    @SerializedName("hasNextPage")
    val hasNextPage: Boolean?,
    @SerializedName("hasPreviousPage")
    val hasPreviousPage: Boolean?,
    @SerializedName("isFirstPage")
    val isFirstPage: Boolean?,
    @SerializedName("isLastPage")
    val isLastPage: Boolean?,
    @SerializedName("lastPage")
    val lastPage: Int?,
    @SerializedName("list")
    val list: List<RecordItemDto?>?,
    @SerializedName("navigateFirstPage")
    val navigateFirstPage: Int?,
    @SerializedName("navigateLastPage")
    val navigateLastPage: Int?,
    @SerializedName("navigatePages")
    val navigatePages: Int?,
    @SerializedName("navigatepageNums")
    val navigatepageNums: List<Int?>?,
    @SerializedName("nextPage")
    val nextPage: Int?,
    @SerializedName("pageNum")
    val pageNum: Int?,
    @SerializedName("pageSize")
    val pageSize: Int?,
    @SerializedName("pages")
    val pages: Int?,
    @SerializedName("prePage")
    val prePage: Int?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("startRow")
    val startRow: Int?,
    @SerializedName("total")
    val total: Int?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else {
                // The element count comes after the list's presence flag and before any element,
                // and it presizes the ArrayList. For example, [x, null] arrives as 1, 2, 1, <x's
                // fields>, 0.
                val count = parcel.readInt()
                ArrayList<RecordItemDto?>(count).apply {
                    repeat(count) {
                        // Each element has its own flag, so null elements are kept in place and
                        // the list's size and order survive the round trip.
                        add(if (parcel.readInt() == 0) null else RecordItemDto.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<Int?>(count).apply {
                    repeat(count) {
                        // Page numbers use the same element scheme. For example, [1, 2] arrives as
                        // 1, 2, 1, 1, 1, 2, which is the list flag, the count, then a flag and a
                        // value for each number.
                        add(if (parcel.readInt() == 0) null else parcel.readInt())
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt())

    /**
     * Writes every field in declaration order, matching the constructor argument by argument.
     * Reordering any block here without the same change in the constructor shifts every value
     * after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (endRow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(endRow)
        }
        if (firstPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(firstPage)
        }
        if (hasNextPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean becomes a second int after flag 1: true is written as 1, 1, false as 1, 0,
            // and null as a single 0. The constructor turns the second int back with != 0.
            parcel.writeInt(if (hasNextPage) 1 else 0)
        }
        if (hasPreviousPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasPreviousPage) 1 else 0)
        }
        if (isFirstPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFirstPage) 1 else 0)
        }
        if (isLastPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLastPage) 1 else 0)
        }
        if (lastPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lastPage)
        }
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many element slots to
            // consume.
            parcel.writeInt(list.size)
            for (item in list) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The item writes its fields straight into this parcel with no length or
                    // delimiter. Reading back therefore depends on RecordItemDto.CREATOR consuming
                    // exactly what this call wrote.
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        if (navigateFirstPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(navigateFirstPage)
        }
        if (navigateLastPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(navigateLastPage)
        }
        if (navigatePages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(navigatePages)
        }
        if (navigatepageNums == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(navigatepageNums.size)
            // This is the same flag-then-value scheme as the record list, using ints in place of
            // nested objects.
            for (pageNumber in navigatepageNums) {
                if (pageNumber == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(pageNumber)
                }
            }
        }
        if (nextPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nextPage)
        }
        if (pageNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageNum)
        }
        if (pageSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageSize)
        }
        if (pages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pages)
        }
        if (prePage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prePage)
        }
        // The size field is parcelled on its own and is not compared with list.size.
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(size)
        }
        if (startRow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(startRow)
        }
        // total is written last, matching the last argument the constructor reads.
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the companion by the name CREATOR. createFromParcel starts reading at the
     * parcel's current position, and newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<WithdrawRecordDto> {
        override fun createFromParcel(parcel: Parcel): WithdrawRecordDto {
            return WithdrawRecordDto(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawRecordDto?> {
            return arrayOfNulls(size)
        }
    }
}
