/*
 * Tests key and certificate reading under Robolectric, which supplies android.util.Base64 on the
 * JVM. Generated EC keys must come back with the same encoding, a PEM certificate must parse,
 * missing input must give null, and bad Base64 must raise b.
 */
package cn.uc.gamesdk.f.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyReaderTest {
	private static final String CERTIFICATE = "-----BEGIN CERTIFICATE-----\n"
			+ "MIIBbTCCAROgAwIBAgIUQRy1CmJNndgzyrfh9RRC4T5a4ZQwCgYIKoZIzj0EAwIw\n"
			+ "DDEKMAgGA1UEAwwBdDAeFw0yNjEyMTQyMzQxNDFaFw0zNjEyMTEyMzQxNDFaMAwx\n"
			+ "CjAIBgNVBAMMAXQwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAASG8R1vCHmuHS/a\n"
			+ "dGhvm/XjTZzrlckLYIS6QzEBoywI9zvSJCoi/qUZhHdnau1CoBU9QLpxHD4iChxr\n"
			+ "+FqsOn7ko1MwUTAdBgNVHQ4EFgQU6WNU4GiLbAcT+KuPRrn0n0MrD7EwHwYDVR0j\n"
			+ "BBgwFoAU6WNU4GiLbAcT+KuPRrn0n0MrD7EwDwYDVR0TAQH/BAUwAwEB/zAKBggq\n"
			+ "hkjOPQQDAgNIADBFAiAMIMHGo7sF9cAAbCkVrOhGe/8l7oPhx5jC5JiIisUg2QIh\n"
			+ "ANomskedK974itOHqrCzNvXzNntHwAEF1A2FqYKAvZ/n\n"
			+ "-----END CERTIFICATE-----\n";

	private static InputStream text(byte[] der) {
		// Uses the same Base64.DEFAULT flags that a.b decodes with, so the text has the form that
		// key files use.
		return new ByteArrayInputStream(Base64.encode(der, Base64.DEFAULT));
	}

	@Test
	public void keysAndCertificateAreReadFromStreams() throws Exception {
		KeyPair pair = KeyPairGenerator.getInstance("EC").generateKeyPair();
		// Comparing getEncoded checks the whole key, not just its type.
		assertArrayEquals(pair.getPrivate().getEncoded(), c.b("EC", text(pair.getPrivate().getEncoded())).getEncoded());
		assertArrayEquals(pair.getPublic().getEncoded(), c.a("EC", text(pair.getPublic().getEncoded())).getEncoded());

		X509Certificate certificate = (X509Certificate) c.a(new ByteArrayInputStream(CERTIFICATE.getBytes()));
		// Only the subject name is checked.
		assertEquals("CN=t", certificate.getSubjectX500Principal().getName());
	}

	@Test
	public void privateKeyReaderGivesNullWithoutStreamOrAlgorithm() throws Exception {
		assertNull(c.b("EC", null));
		// A blank algorithm name is expected to give null even when the stream is readable.
		assertNull(c.b(" ", text(new byte[]{1})));
	}

	@Test
	public void malformedBase64Throws() throws Exception {
		try {
			c.a("EC", new ByteArrayInputStream("MIIBx".getBytes()));
			// Reached only if no b was thrown.
			fail();
		} catch (b expected) {
		}
	}
}
