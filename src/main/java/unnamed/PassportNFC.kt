/*
 * Reads an electronic travel document over NFC in one pass during construction, settling access
 * first and then keeping whatever files it could parse. The constructor opens the service and
 * looks in EF.CardAccess for PACE info. If it finds some, it tries PACE, then selects the applet
 * and reads EF.COM as a probe to decide whether BAC is still needed. After access is settled, it
 * reads the SOD and data groups 1, 2, 5, 7, 11 and 12 one by one. A group that fails leaves its
 * field null instead of aborting the read. Callers afterwards use only the getters, which return
 * the stored fields without touching the card.
 */
package unnamed

import android.util.Log
import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import net.sf.scuba.smartcards.CardServiceException
import org.jmrtd.AccessKeySpec
import org.jmrtd.BACKey
import org.jmrtd.PACEKeySpec
import org.jmrtd.PassportService
import org.jmrtd.lds.AbstractTaggedLDSFile
import org.jmrtd.lds.CardAccessFile
import org.jmrtd.lds.LDSFileUtil
import org.jmrtd.lds.PACEInfo
import org.jmrtd.lds.SODFile
import org.jmrtd.lds.icao.COMFile
import org.jmrtd.lds.icao.DG11File
import org.jmrtd.lds.icao.DG12File
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.DG2File
import org.jmrtd.lds.icao.DG5File
import org.jmrtd.lds.icao.DG7File
import org.jmrtd.lds.icao.MRZInfo
import org.jmrtd.protocol.BACResult
import org.jmrtd.protocol.PACEResult
import unnamed.SecurityCapabilities.Availability

class PassportNFC @Throws(CardServiceException::class, GeneralSecurityException::class) constructor(ps: PassportService?, mrzInfo: MRZInfo) {
    /**
     * Records what the card offers: sacStatus comes from EF.CardAccess and bacStatus from the
     * EF.COM probe.
     */
    private val accessState: SecurityCapabilities
    private val service: PassportService

    /**
     * Each file field stays null until the constructor reads it, and stays null if that read
     * failed.
     */
    private var sodFile: SODFile? = null
    private var dg1File: DG1File? = null
    private var dg2File: DG2File? = null
    private var dg5File: DG5File? = null
    private var dg7File: DG7File? = null
    private var dg11File: DG11File? = null
    private var dg12File: DG12File? = null

    fun getSodFile(): SODFile? {
        return sodFile
    }

    fun getDg1File(): DG1File? {
        return dg1File
    }

    fun getDg2File(): DG2File? {
        return dg2File
    }

    fun getDg5File(): DG5File? {
        return dg5File
    }

    fun getDg7File(): DG7File? {
        return dg7File
    }

    fun getDg11File(): DG11File? {
        return dg11File
    }

    fun getDg12File(): DG12File? {
        return dg12File
    }

    /**
     * Maps a data group number to its parsed file; a number with no field, such as 3, and a group
     * that failed to read both give null.
     */
    private fun getLdsFile(number: Int): AbstractTaggedLDSFile? {
        return when (number) {
            1 -> dg1File
            2 -> dg2File
            5 -> dg5File
            7 -> dg7File
            11 -> dg11File
            12 -> dg12File
            else -> null
        }
    }

    companion object {
        private val TAG = PassportNFC::class.java.simpleName
    }

    init {
        accessState = SecurityCapabilities()

        // A null service is rejected with IllegalArgumentException before any card call.
        if (ps == null) {
            throw IllegalArgumentException("Service cannot be null")
        }
        service = ps
        var isPACESupported = false

        try {
            service.open()
            try {
                // A missing or unparsable EF.CardAccess is only logged, so the card can still be
                // opened with BAC.
                val ins: InputStream = service.getInputStream(PassportService.EF_CARD_ACCESS)
                val cardAccessFile = ins.use { CardAccessFile(it) }

                val securityInfoCollection = cardAccessFile.securityInfos

                // Any PACEInfo in the list marks secure access as present, although performPace
                // later looks only at the first entry.
                for (securityInfo in securityInfoCollection) {
                    if (securityInfo is PACEInfo) {
                        accessState.sacStatus = Availability.PRESENT
                    }
                }
            } catch (e: java.lang.Exception) {
                Log.i(TAG, "DEBUG: failed to get card access file: " + e.message)
                e.printStackTrace()
            }


            isPACESupported = accessState.sacStatus == Availability.PRESENT
            if (isPACESupported) {
                try {

                    // A null result, which means the first security info was not a PACEInfo, and
                    // any exception both turn PACE off so that BAC can take over.
                    val paceResult = performPace(ps, mrzInfo)

                    isPACESupported = paceResult != null
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.i(TAG, "PACE failed, falling back to BAC")
                    isPACESupported = false
                }
            }
            // The applet is selected only after PACE has been tried, and the flag tells the
            // service whether PACE succeeded.
            service.sendSelectApplet(isPACESupported)
        } catch (e: CardServiceException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            throw CardServiceException("Cannot open document. ${e.message}")
        }

        // EF.COM is read as a probe. If it reads, the card is not demanding BAC, and bacStatus
        // becomes UNKNOWN after PACE or NOT_PRESENT without it. If it throws, BAC is taken to be
        // required.
        try {
            val ins: InputStream = service.getInputStream(PassportService.EF_COM)
            val com = ins.use { COMFile(it) }
            if (isPACESupported) {
                accessState.bacStatus = Availability.UNKNOWN
            } else {
                accessState.bacStatus = Availability.NOT_PRESENT
            }
        } catch (e: Exception) {
            Log.i(TAG, "Attempt to read EF.COM before BAC failed with: " + e.message)
            accessState.bacStatus = Availability.PRESENT
        }

        // BAC runs only when the EF.COM probe failed and PACE did not succeed; after a successful
        // PACE it is skipped even if the probe failed.
        val needBac = accessState.bacStatus == Availability.PRESENT
        if (needBac && (!isPACESupported || (isPACESupported && !isPACESupported))) {
            val docNo = mrzInfo.documentNumber
            val dob = mrzInfo.dateOfBirth
            val doe = mrzInfo.dateOfExpiry
            val bacKey = BACKey(docNo, dob, doe)
            val keys = ArrayList<BACKey>()
            keys.add(bacKey)
            // A BAC failure is only logged, and the file reads below are still attempted.
            try {
                performBac(service, mrzInfo)
            } catch (e: Exception) {
                Log.e(TAG, "BAC failed", e)
            }
        }

        // SOD and DG1 share one try, so an IOException while reading the SOD also skips DG1; only
        // IOException is caught here.
        try {
            sodFile = readSod(ps)
            dg1File = readDg1(ps)
        } catch (e: IOException) {
            Log.e(TAG, "Could not read file", e)
        }

        // Each remaining group has its own try, so a group the card lacks or refuses leaves only
        // that field null, and the next read still runs.
        try {
            dg2File = readDg2(ps)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            dg5File = readDg5(ps)
        } catch (e: Exception) {
        }

        try {
            dg7File = readDg7(ps)
        } catch (e: Exception) {
        }

        try {
            dg11File = readDg11(ps)
        } catch (e: Exception) {
        }

        try {
            dg12File = readDg12(ps)
        } catch (e: Exception) {
        }
    }

    /**
     * Performs PACE with a key derived from the MRZ, using the first security info of EF.CardAccess.
     *
     * @return the PACE result, or null if that security info is no PACE info.
     */
    @Throws(IOException::class, CardServiceException::class, GeneralSecurityException::class)
    private fun performPace(service: PassportService, mrz: MRZInfo): PACEResult? {
        var result: PACEResult? = null
        var ins: InputStream? = null
        try {
            // The PACE key comes from the same document number, birth date and expiry date that
            // BAC uses.
            val keySpec = PACEKeySpec.createMRZKey(BACKey(mrz.documentNumber, mrz.dateOfBirth, mrz.dateOfExpiry))
            ins = service.getInputStream(PassportService.EF_CARD_ACCESS)
            val cardAccessFile = CardAccessFile(ins)
            val securityInfoCollection = cardAccessFile.getSecurityInfos()
            // Only the first security info is considered; an empty EF.CardAccess makes next()
            // throw NoSuchElementException, which the constructor treats as a PACE failure.
            val securityInfo = securityInfoCollection.iterator().next()
            val paceInfos = ArrayList<PACEInfo>()
            if (securityInfo is PACEInfo) {
                paceInfos.add(securityInfo)
            }
            if (paceInfos.size > 0) {
                val paceInfo = paceInfos.iterator().next() as PACEInfo
                // Uses the info's protocol OID and turns its parameter ID into domain parameters
                // for the key agreement.
                result = service.doPACE(
                    keySpec,
                    paceInfo.objectIdentifier, PACEInfo.toParameterSpec(paceInfo.parameterId), null
                )
            }
        } finally {
            // Closing in finally releases the stream even when PACE throws.
            if (ins != null) {
                ins.close()
            }
        }
        return result
    }


    /**
     * Performs BAC using the MRZ information.
     * Before this method is called we will already know from
     * EF.CardAccess and EF.COM that BAC is supported.
     *
     * @param mrzInfo the MRZ info.
     * @return the BAC result.
     * @throws CardServiceException on error communicating with the card
     */
    @Throws(CardServiceException::class)
    private fun performBac(service: PassportService, mrzInfo: MRZInfo): BACResult {
        // Builds the BAC key from the MRZ fields; a refusal by the card surfaces as an exception,
        // which the constructor logs.
        val basicAccessKeySpec: AccessKeySpec = BACKey(mrzInfo.documentNumber, mrzInfo.dateOfBirth, mrzInfo.dateOfExpiry)
        return service.doBAC(basicAccessKeySpec)
    }

    @Throws(CardServiceException::class, IOException::class)
    private fun readSod(service: PassportService): SODFile {
        var ins: InputStream? = null
        try {
            ins = service.getInputStream(PassportService.EF_SOD)

            // getLDSFile picks the parser from the file id, so the cast matches the id passed in,
            // and the finally block closes the stream on both success and failure.
            return LDSFileUtil.getLDSFile(PassportService.EF_SOD, ins) as SODFile
        } finally {
            if (ins != null) {
                ins.close()
            }
        }
    }

    @Throws(CardServiceException::class, IOException::class)
    private fun readDg1(service: PassportService): DG1File {
        var ins: InputStream? = null
        try {
            ins = service.getInputStream(PassportService.EF_DG1)
            // DG1 holds the machine-readable zone data and is parsed the same way as the SOD.
            return LDSFileUtil.getLDSFile(PassportService.EF_DG1, ins) as DG1File
        } finally {
            if (ins != null) {
                ins.close()
            }
        }
    }

    @Throws(CardServiceException::class, IOException::class)
    private fun readDg2(service: PassportService): DG2File {
        var ins: InputStream? = null
        try {
            ins = service.getInputStream(PassportService.EF_DG2)

            // DG2 carries the encoded facial image, often the largest file, so it gets its own try
            // in the constructor.
            return LDSFileUtil.getLDSFile(PassportService.EF_DG2, ins) as DG2File
        } finally {
            if (ins != null) {
                ins.close()
            }
        }
    }

    @Throws(CardServiceException::class, IOException::class)
    private fun readDg5(service: PassportService): DG5File {
        var ins: InputStream? = null
        try {
            ins = service.getInputStream(PassportService.EF_DG5)
            // DG5 holds displayed portraits and follows the same open, parse and close pattern.
            return LDSFileUtil.getLDSFile(PassportService.EF_DG5, ins) as DG5File
        } finally {
            if (ins != null) {
                ins.close()
            }
        }
    }

    @Throws(CardServiceException::class, IOException::class)
    private fun readDg7(service: PassportService): DG7File {
        var ins: InputStream? = null
        try {
            ins = service.getInputStream(PassportService.EF_DG7)
            // DG7 holds the displayed signature or usual mark.
            return LDSFileUtil.getLDSFile(PassportService.EF_DG7, ins) as DG7File
        } finally {
            if (ins != null) {
                ins.close()
            }
        }
    }

    @Throws(CardServiceException::class, IOException::class)
    private fun readDg11(service: PassportService): DG11File {
        var ins: InputStream? = null
        try {
            ins = service.getInputStream(PassportService.EF_DG11)
            // DG11 holds additional personal details.
            return LDSFileUtil.getLDSFile(PassportService.EF_DG11, ins) as DG11File
        } finally {
            if (ins != null) {
                ins.close()
            }
        }
    }

    @Throws(CardServiceException::class, IOException::class)
    private fun readDg12(service: PassportService): DG12File {
        var ins: InputStream? = null
        try {
            ins = service.getInputStream(PassportService.EF_DG12)
            // DG12 holds additional document details, the last file read.
            return LDSFileUtil.getLDSFile(PassportService.EF_DG12, ins) as DG12File
        } finally {
            if (ins != null) {
                ins.close()
            }
        }
    }

}
