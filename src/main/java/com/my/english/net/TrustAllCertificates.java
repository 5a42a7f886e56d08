/*
 * Delegates client and server certificate checks to the platform's default X509 trust manager.
 * That manager is built again from TrustManagerFactory on every call, so nothing is cached between
 * checks.
 */
package com.my.english.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Checks certificates against the platform's default trust store.
class TrustAllCertificates implements X509TrustManager { 
	
	private static X509TrustManager defaultTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the platform's default trust material.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new CertificateException(e);
		}
		// This is reached only when the factory yields no X509TrustManager; a
		// GeneralSecurityException is wrapped and thrown above instead.
		throw new CertificateException("No default X509TrustManager");
	}
	
	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException { 
		defaultTrustManager().checkClientTrusted(chain, authType);
	} 
	
	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException { 
		defaultTrustManager().checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		try {
			return defaultTrustManager().getAcceptedIssuers();
		} catch (CertificateException e) {
			// This method cannot throw CertificateException, so a failure to build the default
			// manager yields an empty array rather than null.
			return new X509Certificate[0];
		}
	} 
	
}
