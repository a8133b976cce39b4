/*
 * Replaces IsoDep.transceive with a decoder of raw command APDUs, answered from a companion map of
 * file id to encoded bytes that insert() fills. An application SELECT always succeeds, and a file
 * SELECT remembers that file's bytes. READ BINARY returns a slice of the remembered file followed
 * by the success status. insert() must run before the reader sends commands, and its files stay in
 * place until the next insert.
 */
package com.dalsavio.android.flow.ui.identification.nfc

import android.nfc.tech.IsoDep
import java.io.ByteArrayInputStream
import java.io.File
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.cert.X509Certificate
import org.jmrtd.lds.SODFile
import org.jmrtd.lds.icao.COMFile
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.DG2File
import org.jmrtd.lds.icao.MRZInfo
import org.jmrtd.lds.iso19794.FaceImageInfo
import org.jmrtd.lds.iso19794.FaceInfo
import net.sf.scuba.data.Gender
import org.jmrtd.lds.LDSFile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep

/**
 * A passport chip without access control: it answers SELECT and READ BINARY from files built with
 * JMRTD (EF.COM, DG1 with the passport's MRZ, a DG2 face, an EF.SOD signed by the stand-in signer in src/test/resources).
 */
@Implements(IsoDep::class)
class ShadowPassportChip : ShadowIsoDep() {
    /**
     * The file chosen by the last file SELECT; an unknown id clears it, after which READ BINARY
     * falls through to the catch-all reply.
     */
    private var selected: ByteArray? = null

    @Implementation
    override fun transceive(apdu: ByteArray): ByteArray {
        // INS, P1 and P2 sit at offsets 1 to 3 of the command header, and they are masked with
        // 0xff because Kotlin bytes are signed.
        val ins = apdu[1].toInt() and 0xff
        val p1 = apdu[2].toInt() and 0xff
        val p2 = apdu[3].toInt() and 0xff
        return when {
            ins == 0xA4 && p1 == 0x04 -> OK
            ins == 0xA4 && p1 == 0x02 -> {
                // The two-byte file id follows the header and the length byte, at offsets 5 and 6;
                // for example, 01 01 gives 0x0101, which is DG1 in the map.
                val fid = ((apdu[5].toInt() and 0xff) shl 8) or (apdu[6].toInt() and 0xff)
                selected = files[fid]
                if (selected == null) NOT_FOUND else OK
            }
            ins == 0xB0 && selected != null -> {
                val file = selected!!
                // P1 and P2 together form the read offset, so P1 0x01 with P2 0x20 reads from byte
                // 288.
                val offset = (p1 shl 8) or p2
                // Le is the last command byte, with 0 meaning 256, and the slice is cut at the
                // file's end, so a read near the end returns fewer bytes than asked.
                val le = (apdu.last().toInt() and 0xff).let { if (it == 0) 256 else it }
                file.copyOfRange(offset, minOf(file.size, offset + le)) + OK
            }
            else -> byteArrayOf(0x6D, 0x00)
        }
    }

    companion object {
        private val OK = byteArrayOf(0x90.toByte(), 0x00)
        private val NOT_FOUND = byteArrayOf(0x6A, 0x82.toByte())

        private var files: Map<Int, ByteArray> = emptyMap()

        /** Puts a chip holding DG1 with [mrz], DG2 with the JPEG [face] and their EF.SOD in front of the reader. */
        fun insert(mrz: MRZInfo, face: ByteArray) {
            val dg1 = DG1File(mrz).encoded
            val image = FaceImageInfo(Gender.UNSPECIFIED, FaceImageInfo.EyeColor.UNSPECIFIED, 0, 0, FaceImageInfo.EXPRESSION_UNSPECIFIED.toInt(),
                intArrayOf(0, 0, 0), intArrayOf(0, 0, 0), FaceImageInfo.FACE_IMAGE_TYPE_BASIC, FaceImageInfo.IMAGE_COLOR_SPACE_RGB24,
                FaceImageInfo.SOURCE_TYPE_STATIC_PHOTO_DIGITAL_CAM, 0, 0, arrayOf(), 60, 80, ByteArrayInputStream(face), face.size, FaceImageInfo.IMAGE_DATA_TYPE_JPEG)
            val dg2 = DG2File(listOf(FaceInfo(listOf(image)))).encoded
            // The SOD holds SHA-256 hashes of DG1 and DG2 under data group numbers 1 and 2, signed
            // with the key and certificate from the PKCS12 store.
            val sha = { bytes: ByteArray -> MessageDigest.getInstance("SHA-256").digest(bytes) }
            val store = KeyStore.getInstance("PKCS12").apply { File("src/test/resources/standin/nfc/signer.p12").inputStream().use { load(it, "standin".toCharArray()) } }
            val sod = SODFile("SHA-256", "SHA256withRSA", mapOf(1 to sha(dg1), 2 to sha(dg2)),
                store.getKey("signer", "standin".toCharArray()) as PrivateKey, store.getCertificate("signer") as X509Certificate)
            // EF.COM lists DG1 and DG2 as present, and the map keys are the file ids the reader
            // selects for EF.COM, the SOD, DG1 and DG2.
            files = mapOf(
                0x011E to COMFile("1.7", "4.0.0", intArrayOf(LDSFile.EF_DG1_TAG, LDSFile.EF_DG2_TAG)).encoded,
                0x011D to sod.encoded,
                0x0101 to dg1,
                0x0102 to dg2)
        }
    }
}
