package unnamed

import android.os.Parcel

// Encodes a nullable Boolean as 1 (true), 0 (false) or -1 (null).
fun Parcel.writeBooleanExt(b: Boolean?) {
    // Each state maps to its own int, so null survives a round trip that a plain Boolean could not
    // carry.
    if (b == true) {
        writeInt(1)
    } else if (b == false) {
        writeInt(0)
    } else {
        writeInt(-1)
    }
}

/**
 * Must be read at the same position writeBooleanExt wrote to. Any value other than 1 or 0 reads
 * back as null.
 */
fun Parcel.readBooleanExt(): Boolean? {
    val i = readInt()
    return when (i) {
        1 -> true
        0 -> false
        else -> null
    }
}
