/*
 * Builds a TLS socket factory whose trust store is a keystore filled from the given X.509
 * certificate streams. Each stream is parsed, added and closed. The keystore then initializes the
 * default trust manager algorithm. Any exception is logged and the method returns null instead of
 * a factory.
 */
package com.quavovel.com.studentapp.utils;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Builds an SSL socket factory that trusts the given certificates.
 */
public class HttpsUtils {

    public static SSLSocketFactory getSslSocketFactory(InputStream... certificates) {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty, initialized keystore; without this,
            // setCertificateEntry throws because the keystore was never loaded.
            keyStore.load(null);
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            int index = 0;
            for (InputStream certificate : certificates) {
                for (Certificate cert : factory.generateCertificates(certificate)) {
                    // A running counter supplies the alias, so no entry overwrites another. For
                    // example, streams holding 2 and 1 certificates give the aliases "0", "1" and
                    // "2".
                    keyStore.setCertificateEntry(Integer.toString(index++), cert);
                }
                certificate.close();
            }
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers are passed, so no client certificate is offered.
            sslContext.init(null, trust.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            LogUtil.e("getSslSocketFactory: " + e);
            // Callers must handle a null factory.
            return null;
        }
    }
}
