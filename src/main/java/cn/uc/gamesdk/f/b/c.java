/*
 * Turns streamed key material into Java security objects: b builds a private key from a PKCS#8
 * spec, the two-argument a builds a public key from an X.509 spec, and the one-argument a parses
 * an X.509 certificate. Both key methods read the stream as text, turn it into bytes with the
 * platform default charset, pass those bytes through a.b, and only then wrap them in the key spec
 * for a KeyFactory of the requested algorithm.
 */
package cn.uc.gamesdk.f.b;

import cn.uc.gamesdk.f.e;
import cn.uc.gamesdk.f.f;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class c {
	// 参数为PKCS8签名文件
	public static PrivateKey b(String algorithm, InputStream certificate)
		throws b, IOException,NoSuchAlgorithmException, InvalidKeySpecException {
		PrivateKey privateKey = null;
		// Returns null without reading the stream when it is null or f.c reports true for the
		// algorithm; the public-key method below has no such guard.
		if (certificate == null || f.c(algorithm)) {
			return null;
		}
		KeyFactory kf = KeyFactory.getInstance(algorithm);
		byte[] der = e.a(certificate).getBytes();
		der = a.b(der);
		PKCS8EncodedKeySpec keyspec = new PKCS8EncodedKeySpec(der);
		privateKey = kf.generatePrivate(keyspec);
		return privateKey;
	}


	// 公钥证书
	public static PublicKey a(String algorithm, InputStream certificate)
		throws b, IOException,
		NoSuchAlgorithmException, InvalidKeySpecException {
		PublicKey publicKey = null;
		KeyFactory kf = KeyFactory.getInstance(algorithm);
		StringWriter writer = new StringWriter();
		e.a(new InputStreamReader(certificate), writer);
		byte[] der = writer.toString().getBytes();
		der = a.b(der);
		X509EncodedKeySpec keyspec = new X509EncodedKeySpec(der);
		publicKey = kf.generatePublic(keyspec);
		return publicKey;
	}

	// 数字证书
	public static Certificate a(InputStream ins)
		throws CertificateException{
		CertificateFactory cf = CertificateFactory.getInstance("X.509");
		return cf.generateCertificate(ins);
	}

}
