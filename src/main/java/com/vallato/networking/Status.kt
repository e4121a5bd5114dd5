/*
 * Represents a network request's outcome as a closed set of Parcelable kinds, so it can be put
 * into a Parcel or Bundle and read back on the other side. Each subclass's writeToParcel writes
 * its fields in a fixed order, and its companion CREATOR must read them back in exactly that
 * order. Optional status codes are preceded by a presence flag, while required codes are written
 * as bare ints. The Error payload goes through writeParcelable, except in Failure, which stores a
 * Throwable through Java serialization.
 */
package com.vallato.networking

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.Error

/**
 * Because the class is sealed, a `when` over Status can be exhaustive. Each subclass must still
 * provide its own CREATOR, since Android's Parcelable contract looks one up on the concrete class.
 */
sealed class Status() : Parcelable {

    class NoInternet(
        val error: Error? = null
    ) : Status() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The error is written last and may be null; writeParcelable records the null, and
            // readParcelable then returns null.
            out.writeParcelable(error, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NoInternet> {
                // The class loader lets readParcelable resolve the concrete Error class whose name
                // writeParcelable stored.
                override fun createFromParcel(parcel: Parcel) = NoInternet(
                    parcel.readParcelable(NoInternet::class.java.classLoader)
                )

                // Parcel calls this when reading typed arrays, so the array it returns is sized
                // but starts out empty.
                override fun newArray(size: Int) = arrayOfNulls<NoInternet>(size)
            }
        }
    }

    class Timeout(
        val httpStatusCode: Int? = null,
        val error: Error? = null
    ) : Status() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A leading flag marks whether the optional status code follows
            val httpStatusCode = this.httpStatusCode
            // For example, code 504 writes the ints 1 and 504, while a null code writes only 0;
            // the Error follows in either case.
            if (httpStatusCode == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(httpStatusCode)
            }
            out.writeParcelable(error, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Timeout> {
                // Kotlin evaluates arguments from left to right, so the flag, and the code when
                // the flag is nonzero, are consumed before the Error. Swapping the arguments would
                // misalign the stream.
                override fun createFromParcel(parcel: Parcel) = Timeout(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readParcelable(Timeout::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<Timeout>(size)
            }
        }
    }

    /**
     * Being a data class, Failure compares equal by its Throwable. When unparceled, it holds a
     * deserialized copy of that Throwable, not the original instance.
     */
    data class Failure(val t: Throwable) : Status() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(t)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Failure> = object : Parcelable.Creator<Failure> {
                override fun createFromParcel(parcel: Parcel): Failure {
                    // The cast depends on writeToParcel always having written a non-null
                    // Throwable, which the non-null `t` property guarantees.
                    return Failure(parcel.readSerializable() as Throwable)
                }

                override fun newArray(size: Int): Array<Failure?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * GenericError uses the same wire layout as Timeout: a flag, an optional code, then the Error.
     */
    class GenericError(
        val httpStatusCode: Int? = null,
        val error: Error? = null
    ) : Status() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A leading flag marks whether the optional status code follows
            val httpStatusCode = this.httpStatusCode
            if (httpStatusCode == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(httpStatusCode)
            }
            out.writeParcelable(error, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GenericError> {
                override fun createFromParcel(parcel: Parcel): GenericError {
                    // The read order is flag, then code only when the flag is nonzero, then the
                    // Error, matching writeToParcel.
                    return GenericError(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readParcelable(GenericError::class.java.classLoader))
                }

                override fun newArray(size: Int) = arrayOfNulls<GenericError>(size)
            }
        }
    }

    /**
     * The status code is required here, so no flag is written. The reader takes exactly one int
     * before the Error.
     */
    class InternalError(
        val httpStatusCode: Int,
        val error: Error? = null
    ) : Status() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The int must come before the Error, because createFromParcel reads in that order.
            out.writeInt(httpStatusCode)
            out.writeParcelable(error, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InternalError> {
                override fun createFromParcel(parcel: Parcel) = InternalError(
                    parcel.readInt(),
                    parcel.readParcelable(InternalError::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<InternalError>(size)
            }
        }
    }

    /**
     * BadRequest shares InternalError's layout: a bare int code followed by the Error.
     */
    class BadRequest(
        val httpStatusCode: Int,
        val error: Error? = null
    ) : Status() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(httpStatusCode)
            out.writeParcelable(error, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BadRequest> {
                override fun createFromParcel(parcel: Parcel) = BadRequest(
                    parcel.readInt(),
                    parcel.readParcelable(BadRequest::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<BadRequest>(size)
            }
        }
    }

    /**
     * Unauthorized shares InternalError's layout: a bare int code followed by the Error.
     */
    class Unauthorized(
        val httpStatusCode: Int,
        val error: Error? = null
    ) : Status() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(httpStatusCode)
            out.writeParcelable(error, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Unauthorized> {
                override fun createFromParcel(parcel: Parcel) = Unauthorized(
                    parcel.readInt(),
                    parcel.readParcelable(Unauthorized::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<Unauthorized>(size)
            }
        }
    }

    /**
     * NotFound shares InternalError's layout: a bare int code followed by the Error.
     */
    class NotFound(
        val httpStatusCode: Int,
        val error: Error? = null
    ) : Status() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(httpStatusCode)
            out.writeParcelable(error, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NotFound> {
                override fun createFromParcel(parcel: Parcel) = NotFound(
                    parcel.readInt(),
                    parcel.readParcelable(NotFound::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<NotFound>(size)
            }
        }
    }

    /**
     * Conflict carries no status code, so its parcel holds only the Error, as with NoInternet and
     * Canceled.
     */
    class Conflict(
        val error: Error? = null
    ) : Status() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(error, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Conflict> {
                override fun createFromParcel(parcel: Parcel) = Conflict(
                    parcel.readParcelable(Conflict::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<Conflict>(size)
            }
        }
    }

    /**
     * Throttled requires a code, so it writes a bare int followed by the Error, the same as
     * InternalError.
     */
    class Throttled(
        val httpStatusCode: Int,
        val error: Error? = null
    ) : Status() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(httpStatusCode)
            out.writeParcelable(error, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Throttled> {
                override fun createFromParcel(parcel: Parcel) = Throttled(
                    parcel.readInt(),
                    parcel.readParcelable(Throttled::class.java.classLoader))

                override fun newArray(size: Int) = arrayOfNulls<Throttled>(size)
            }
        }
    }

    /**
     * Canceled carries only an optional Error, and its parcel layout matches NoInternet.
     */
    class Canceled(
        val error: Error? = null
    ) : Status() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(error, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Canceled> {
                // The single readParcelable call mirrors the single writeParcelable call in
                // writeToParcel.
                override fun createFromParcel(parcel: Parcel) = Canceled(parcel.readParcelable(Canceled::class.java.classLoader))

                override fun newArray(size: Int) = arrayOfNulls<Canceled>(size)
            }
        }
    }

}
