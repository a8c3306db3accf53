/*
 * Wraps the platform's default TLS socket factory and limits every socket it creates to TLS 1.1
 * and 1.2. The constructor builds a TLS SSLContext. Each createSocket overload delegates to that
 * context's factory and then passes the new socket through disableTLS1Dot0, while cipher-suite
 * queries are forwarded unchanged.
 */
package com.evtetec.android.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TrustSocketFactory extends SSLSocketFactory {

  private SSLSocketFactory ssLSocketFactory;

  public TrustSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
    SSLContext sslContext = SSLContext.getInstance("TLS");
    // Null arguments make the context use the default key managers, trust managers and random
    // source.
    sslContext.init(null, null, null);
    ssLSocketFactory = sslContext.getSocketFactory();
  }

  @Override public String[] getDefaultCipherSuites() {
    return ssLSocketFactory.getDefaultCipherSuites();
  }

  @Override public String[] getSupportedCipherSuites() {
    return ssLSocketFactory.getSupportedCipherSuites();
  }

  /**
   * Layers TLS over an already connected socket; autoClose decides whether closing the TLS socket
   * also closes the underlying one.
   */
  @Override public Socket createSocket(Socket s, String host, int port, boolean autoClose)
      throws IOException {
    return disableTLS1Dot0(ssLSocketFactory.createSocket(s, host, port, autoClose));
  }

  @Override public Socket createSocket(String host, int port) throws IOException {
    return disableTLS1Dot0(ssLSocketFactory.createSocket(host, port));
  }

  @Override public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
      throws IOException {
    return disableTLS1Dot0(ssLSocketFactory.createSocket(host, port, localHost, localPort));
  }

  @Override public Socket createSocket(InetAddress host, int port) throws IOException {
    return disableTLS1Dot0(ssLSocketFactory.createSocket(host, port));
  }

  @Override
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
      throws IOException {
    return disableTLS1Dot0(
        ssLSocketFactory.createSocket(address, port, localAddress, localPort));
  }

  /**
   * Отключает протокол TLS 1.0, если это возможно
   */
  private Socket disableTLS1Dot0(Socket socket) {
    // убираем из списка протоколов TLS 1.0, если это возможно
    if (socket != null && (socket instanceof SSLSocket)) {
      ((SSLSocket)socket).setEnabledProtocols(
          new String[] { "TLSv1.1", "TLSv1.2" });
    }
    // A socket that is not an SSLSocket is returned exactly as created.
    return socket;
  }

}
