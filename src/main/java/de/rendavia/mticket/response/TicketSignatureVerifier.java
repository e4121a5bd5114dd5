/*
 * Checks that a ticket's metadata and template were signed with a certificate that chains to an
 * embedded root certificate. verifyTicket parses the ticket's PEM certificate. For the meta and
 * then the template, it verifies a hex-encoded RSA signature and compares the parsed object with
 * the expected one. Before each signature check, checkSubCertificate validates the certificate
 * against the root and against the time from ServerTimeUtils. verifyTicket returns false at the
 * first failure and reports that failure through TicketDisplayLogger.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.KeyValueParam;
import de.rendavia.mobileshop.ticketkauf.mticket.model.log.LogMessage;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.Ticket;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketMeta;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketTemplate;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TicketSignatureVerifier {

    private static final String TAG = "h25";
    /**
     * UTF-8 is used both to read certificate text and to turn signed data into bytes, so the
     * signer must have signed the same UTF-8 bytes.
     */
    private static final Charset utf8Charset = Charset.forName("UTF-8");

    /**
     * Used for the server time lookup and for every message sent to TicketDisplayLogger.
     */
    private Context context;

    public TicketSignatureVerifier(Context context) {
        this.context = context;
    }

    /**
     * Returns null for null input or when parsing throws CertificateException, so callers get a
     * null certificate instead of an exception. Both the input text and the parsed certificate are
     * written to the verbose log.
     */
    private static X509Certificate parseCertificate(String certificateAsString) {
        LogCat.v(TAG, "getCertificate " + certificateAsString);

        if (certificateAsString == null) {
            return null;
        }

        X509Certificate certificate;
        try {

            ByteArrayInputStream cis = new ByteArrayInputStream(certificateAsString.getBytes(utf8Charset));

            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            certificate = (X509Certificate) cf.generateCertificate(cis);

            LogCat.v(TAG, certificate.toString());

            return certificate;
        } catch (CertificateException cex) {
            LogCat.e(TAG, "getCertificate " + cex.getClass().getSimpleName() + ": " + cex.getMessage());
        }

        return null;
    }

    /**
     * Builds a ticket_signature_failure message with the ticket id, the certificate subject name
     * (or the text null), the signed data, its signature and the device parameters.
     */
    private void reportSignatureFailure(String errorMessage, String ticketId, X509Certificate certificate, String data, String signature) {
        LogMessage log = new LogMessage();
        log.setMessageCode("ticket_signature_failure");
        log.setMessage("Signaturpr\u00fcfung ist fehlgeschlagen: " + errorMessage);
        log.addParam(new KeyValueParam("ticket_id", ticketId));
        if (certificate != null) {
            log.addParam(new KeyValueParam("certificate_identifier", certificate.getSubjectX500Principal().getName()));
        } else {
            log.addParam(new KeyValueParam("certificate_identifier", "null"));
        }
        log.addParam(new KeyValueParam("data", data));
        log.addParam(new KeyValueParam("signature", signature));
        log.addDeviceParams();
        TicketDisplayLogger.log(context, log);
    }

    /**
     * Returns true only if the certificate passes checkSubCertificate and the SHA1withRSA
     * signature over the UTF-8 bytes of data matches. The caught exceptions, including the
     * ApiException from the certificate check, are logged and give false. data and signatureAsHex
     * must be non-null.
     */
    private boolean verifySignature(String data, String signatureAsHex, X509Certificate subcertificate) {
        try {

            // Runs first, so an invalid or null certificate stops the check by throwing before its
            // public key is used.
            checkSubCertificate(subcertificate);

            Signature signature = Signature.getInstance("SHA1withRSA");

            signature.initVerify(subcertificate.getPublicKey());
            signature.update(data.getBytes(utf8Charset));

            // decode the hex encoded signature
            int len = signatureAsHex.length();
            // Each pair of hex digits becomes one byte, high digit first: "1f" gives (1 << 4) + 15
            // = 31, and "a0" gives 160, which the cast turns into -96. The input must have even
            // length, because charAt(i + 1) is read for every pair.
            byte[] bytes = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                bytes[i / 2] = (byte) ((Character.digit(signatureAsHex.charAt(i), 16) << 4) + Character.digit(signatureAsHex.charAt(i + 1), 16));
            }

            return signature.verify(bytes);

        } catch (SignatureException e) {
            LogCat.e(TAG, "verifySignatur " + e.getClass().getSimpleName() + ": " + e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            LogCat.e(TAG, "verifySignatur " + e.getClass().getSimpleName() + ": " + e.getMessage());
        } catch (InvalidKeyException e) {
            LogCat.e(TAG, "verifySignatur " + e.getClass().getSimpleName() + ": " + e.getMessage());
        } catch (ApiException e) {
            LogCat.e(TAG, "verifySignatur " + ApiException.class.getSimpleName() + ": " + e.getMessage());
        }

        return false;
    }

    /**
     * Either returns true or throws ApiException, so the boolean result is always true. A null
     * certificate, a root that fails to parse, a bad chain and a validity failure each end in an
     * ApiException.
     */
    private boolean checkSubCertificate(X509Certificate certificate) throws ApiException{
        try {
            if(certificate == null){
                throw new ApiException("Sub-Certificate is null");
            }

            LogCat.v(TAG, "checkSubCertificate issuer: " + certificate.getIssuerX500Principal().getName());
            LogCat.v(TAG, "checkSubCertificate subject: " + certificate.getSubjectX500Principal().getName());

            // The root certificate is parsed from the embedded PEM text on every call. If parsing
            // fails, parseCertificate returns null, and the check below turns that into an
            // ApiException.
            X509Certificate rootcertificate = parseCertificate("-----BEGIN CERTIFICATE-----\nMIIGyzCCBLOgAwIBAgIJALDHPN5dUIRMMA0GCSqGSIb3DQEBCwUAMIGaMQswCQYDVQQGEwJERTEQMA4GA1UECBMHR2VybWFueTEQMA4GA1UEBxMHSGFtYnVyZzEZMBcGA1UEChMQRU9TIFVQVFJBREUgR21iSDEMMAoGA1UECxMDRU9TMRMwEQYDVQQDEwpFT1NVUFRSQURFMSkwJwYJKoZIhvcNAQkBFhpwYXNjYWwud2lsZEBlb3MtdXB0cmFkZS5kZTAeFw0xNTAzMjUxMDQ3MzdaFw0yNTAzMjIxMDQ3MzdaMIGaMQswCQYDVQQGEwJERTEQMA4GA1UECBMHR2VybWFueTEQMA4GA1UEBxMHSGFtYnVyZzEZMBcGA1UEChMQRU9TIFVQVFJBREUgR21iSDEMMAoGA1UECxMDRU9TMRMwEQYDVQQDEwpFT1NVUFRSQURFMSkwJwYJKoZIhvcNAQkBFhpwYXNjYWwud2lsZEBlb3MtdXB0cmFkZS5kZTCCAiIwDQYJKoZIhvcNAQEBBQADggIPADCCAgoCggIBAN6Egf8H60PDhKULstHoJXjQaa0LQ7S7N/MCq+K34yo/26VRz5ZjBFxf4qnx39IAjLpsl8ySCnkb7RYqD9Om0W59nve8jmh324eZ/89GNMKZrQ49DR7gANxFnTfx8NWQTC4P+OfEdPCPcL/7GTj+W+J12K3tMJcyu7Ym9J0xHHQdZxO99jo6YWQ4CayZWvKA/HvnpxX4OyF/TjFoowiVqlcV7vAvX3X1PnsxMVwXJWQE8b1dy1q2wr9eQZWZ4v2R4D1/gbeios2mMlZhdsI5/ts6SkMB2n03YsH2v26Z+3YY9I87BdueyS49i1gnlZq7GOyIGtY9phoq0rHp3TBPy8VsZ79oux50CHMAIf96QRqAnvFjVRBHv9KOpkPoDgKKzcZgbTZHiZixhHqQduwZ4PiLA7xwho7xE/VHiFSLT5GONN7CYtOEJuesJd4rKdf4HTkl6Ej/Eh4VW7FiqmR1lfR4mLmrjO8+ZFk96bygEMpPGf+Ghki5tds79DVrdZ6oqPwT22xuC/UinnVa39o7Opxp/9gQ1QFpH8XrJ3pX9AZhxQbv/zRFCBzDOqYWULpyen/jsKJTIed+h3Cd4OQVx/EEPzaYmw3dAznVu27uFEUP/ut1odqR1mbwv8QrA0wM5D6PdSjEpM9lrlSgleVjD3Ja8+P1rIByUubkD+XsoLuHAgMBAAGjggEQMIIBDDAdBgNVHQ4EFgQUMtQO1YbRZFiy+OMZlDtBmEYMoMMwgc8GA1UdIwSBxzCBxIAUMtQO1YbRZFiy+OMZlDtBmEYMoMOhgaCkgZ0wgZoxCzAJBgNVBAYTAkRFMRAwDgYDVQQIEwdHZXJtYW55MRAwDgYDVQQHEwdIYW1idXJnMRkwFwYDVQQKExBFT1MgVVBUUkFERSBHbWJIMQwwCgYDVQQLEwNFT1MxEzARBgNVBAMTCkVPU1VQVFJBREUxKTAnBgkqhkiG9w0BCQEWGnBhc2NhbC53aWxkQGVvcy11cHRyYWRlLmRlggkAsMc83l1QhEwwDAYDVR0TBAUwAwEB/zALBgNVHQ8EBAMCAQYwDQYJKoZIhvcNAQELBQADggIBAB9HpGhXde2k5cARwiS7lw70zyCg0j+T00adTrVWAsCJwUuu/qaJQ+Lg6cY89Vi+/rirLwU01FuOo5zA6IExPoAND5o3qXPnjL2fru6VRoPxyX1UifL7dICJZLkqSYui/6x7t6I3vxq5/lrv439Ok+nvLc4QbPQr/l7Fc+qLThebuiNSHB5pT0wYCkjeItqEk18PdbvZpYWsadXW2d782xYE/hhOzGpht7CX8hiUmgqYQgrl0c6jOXtxUbJbVcdat2xardvfBvsJLqH3gQiLda87PQF42DsQuOYH4Oa1k4FH4dqRwxoQ6EyeB44ArfN7PQEMMql46L932LUqwb/lgXlmBgF/NXq3UMIy7jJJTSpyYVPyuVOvhezWO6EhZb9VbUSfnoiHGER+Pf1zG1ShPYq2MxqK0lC7TeH9EhxiSwo6di4+gHr75jfQ3ytIgQAsWLMvBs4UlTuMJqp3e7PsnRNM2QR9xQLe+BYSgXRqVkXy/ANnHKKRS5gVKdyHafm6i5pHDDubke0cmAnSksgKFucFqgcaA57tOGHi+5QQt6KTnDd4cMsTEL29yVBn5F2+yn9ABtd2D4/zCMKcllpR4fi+UdWl90TJHl6Y7M0sGmK+jRB8eTe091o9+NfZNNOQ1P8xPQB988HnL0G3hNH1VJGWrleZyXzVozVEk4xv/lwF\n-----END CERTIFICATE-----");

            if(rootcertificate == null){
                throw new ApiException("Root-Certificate is null");
            }

            // Throws SignatureException when the certificate was not signed with the root's key,
            // and InvalidKeyException when that key cannot be used.
            certificate.verify(rootcertificate.getPublicKey());

            // Validity is checked against the time from ServerTimeUtils.getServerTimeMillis, not
            // against new Date().
            certificate.checkValidity(new Date(ServerTimeUtils.getServerTimeMillis(this.context)));

            return true;

        } catch (CertificateExpiredException e) {

            // Only an expired certificate is reported through TicketDisplayLogger, with its
            // subject and its notAfter date formatted as yyyy-MM-dd HH:mm:ss in the US locale. A
            // not-yet-valid certificate is only logged locally.
            LogCat.e(TAG, "checkSubCertificate " + CertificateExpiredException.class.getSimpleName() + ":" + e.getMessage());
            LogMessage log = new LogMessage();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            log.setMessageCode("ticket_certificate_expired");
            log.setMessage("Zertifikat ist abgelaufen");
            log.addParam(new KeyValueParam("certificate_identifier", certificate.getSubjectX500Principal().getName()));
            log.addParam(new KeyValueParam("expired_date", sdf.format(certificate.getNotAfter())));
            log.addDeviceParams();
            TicketDisplayLogger.log(this.context, log);

            throw new ApiException("Sub-Certificate is expired", e);

        } catch (CertificateNotYetValidException e) {

            LogCat.e(TAG, "checkSubCertificate " + CertificateNotYetValidException.class.getSimpleName() + ":" + e.getMessage());
            throw new ApiException("Sub-Certificate is not yet valid", e);

        } catch (InvalidKeyException e) {

            LogCat.e(TAG, "checkSubCertificate " + InvalidKeyException.class.getSimpleName() + ":" + e.getMessage());
            throw new ApiException(e);

        } catch (CertificateException e) {

            // This catch must follow the expired and not-yet-valid catches, which handle
            // subclasses of CertificateException. If it came first, those catches would be
            // unreachable, which is a compile error.
            LogCat.e(TAG, "checkSubCertificate " + CertificateException.class.getSimpleName() + ":" + e.getMessage());
            throw new ApiException(e);

        } catch (NoSuchAlgorithmException e) {

            LogCat.e(TAG, "checkSubCertificate " + NoSuchAlgorithmException.class.getSimpleName() + ":" + e.getMessage());
            throw new ApiException(e);

        } catch (NoSuchProviderException e) {

            LogCat.e(TAG, "checkSubCertificate " + NoSuchProviderException.class.getSimpleName() + ":" + e.getMessage());
            throw new ApiException(e);

        } catch (SignatureException e) {

            LogCat.e(TAG, "checkSubCertificate " + SignatureException.class.getSimpleName() + ":" + e.getMessage());
            throw new ApiException("Sub-Certificate could not be verified against Root-Certificate", e);

        }
    }

    /**
     * Checks in order the meta signature, the meta content, the template signature and then the
     * template content. It stops at the first failure and reports it with that part's raw text and
     * signature. The certificate is parsed once, and a null result makes the first signature check
     * fail and be reported.
     */
    public final boolean verifyTicket(Ticket ticket, TicketMeta expectedMeta, TicketTemplate expectedTemplate) {

        X509Certificate certificate = parseCertificate(ticket.getCertificate());

        boolean signatureValid = verifySignature(ticket.getMeta(), ticket.getMetaSignature(), certificate);
        if (!signatureValid) {
            this.reportSignatureFailure(
                    "Invalid Signature of Metadata",
                    ticket.getPurchaseId(),
                    certificate,
                    ticket.getMeta(),
                    ticket.getMetaSignature());
            return false;
        } else if (!ticket.getMetaObject().equals(expectedMeta)) {
            this.reportSignatureFailure(
                    "Meta-Signature doesn't match Meta-Object",
                    ticket.getPurchaseId(),
                    certificate,
                    ticket.getMeta(),
                    ticket.getMetaSignature());
            return false;
        } else if (!verifySignature(ticket.getTemplate(), ticket.getTemplateSignature(), certificate)) {
            this.reportSignatureFailure(
                    "Invalid Signature of Template",
                    ticket.getPurchaseId(),
                    certificate,
                    ticket.getTemplate(),
                    ticket.getTemplateSignature());
            return false;
        } else {
            // The template gets the same treatment as the meta: a validly signed template still
            // fails unless its parsed object equals expectedTemplate.
            if (ticket.getTemplateObject().equals(expectedTemplate)) {
                return true;
            } else {
                this.reportSignatureFailure(
                        "Template-Signature doesn't match Template-Object",
                        ticket.getPurchaseId(),
                        certificate,
                        ticket.getTemplate(),
                        ticket.getTemplateSignature());
                return false;
            }
        }
    }

}
