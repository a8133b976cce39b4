/*
 * Holds a file, a session id and face map bytes. Equality and hashing compare the array by
 * content, not by reference.
 */
package unnamed

import java.io.File

data class LivenessResult(
    val file: File,
    val sessionId: String,
    val faceMap: ByteArray
) {
    // Equality only looks at sessionId and the face map contents
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LivenessResult

        if (sessionId != other.sessionId) return false
        if (!faceMap.contentEquals(other.faceMap)) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal results hash alike even though faceMap is an array.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + faceMap.contentHashCode()
        return result
    }
}
