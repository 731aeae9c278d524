// Stand-in for the BES OTA SDK (not served here), written from BesOTA.kt and BesOtaManager.java.
package com.talvazo.sdk.ota;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class RemoteOTAConfig {
    private String localPath;
    private byte[] localBytes;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setLocalBytes(byte[] localBytes) {
        this.localBytes = localBytes;
    }

    /**
     * The bytes given, else the file at localPath.
     */
    public byte[] readBytes() throws IOException {
        if (localBytes != null) return localBytes;
        if (localPath == null) throw new IOException("no firmware");
        return Files.readAllBytes(new File(localPath).toPath());
    }
}
