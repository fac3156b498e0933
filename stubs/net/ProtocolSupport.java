// Stand-in for OkHttp's Platform (marker).
package net;

public interface ProtocolSupport {
}
