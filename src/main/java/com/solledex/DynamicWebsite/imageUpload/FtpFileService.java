/*
 * Uploads, deletes and creates folders on an FTP server set in configuration. Every public call
 * goes through withFtp, which opens a new connection, logs in, switches to passive binary mode,
 * runs one command and disconnects. A refused login or a command that returns false becomes an
 * IOException carrying the server's reply. delete and upload wrap it in UncheckedIOException,
 * while createDirectoryIfNotExists lets the checked exception through.
 */
package com.solledex.DynamicWebsite.imageUpload;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class FtpFileService implements FileService {
    /**
     * Host, port and credentials come from the ftp.* properties; startup fails if any is missing.
     */
    @Value("${ftp.server}")
    private String ftpHost;
    @Value("${ftp.port}")
    private int ftpPort;
    @Value("${ftp.username}")
    private String ftpUsername;
    @Value("${ftp.password}")
    private String ftpPassword;

    /**
     * One FTP command whose boolean result is the client's success flag; false is turned into an
     * error by withFtp.
     */
    private interface FtpAction {
        boolean run(FTPClient ftp) throws IOException;
    }

    /* Connects, logs in, runs the action and disconnects; a refused action is an IOException */
    private void withFtp(String what, FtpAction action) throws IOException {
        FTPClient ftp = new FTPClient();
        try {
            ftp.connect(ftpHost, ftpPort);
            if (!ftp.login(ftpUsername, ftpPassword)) {
                throw new IOException("FTP login refused");
            }
            // Passive mode makes the client open the data connection, which lets transfers work
            // when the client cannot accept incoming connections.
            ftp.enterLocalPassiveMode();
            // Binary type sends bytes unchanged; ASCII mode would convert line endings and corrupt
            // images.
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            if (!action.run(ftp)) {
                // getReplyString holds the server's last reply, so the message shows why the
                // command was refused.
                throw new IOException(what + " failed: " + ftp.getReplyString());
            }
            // Runs only on success; on any exception the finally block still closes the socket.
            ftp.logout();
        } finally {
            // The guard covers a failed connect, where there is no open socket to close.
            if (ftp.isConnected()) {
                ftp.disconnect();
            }
        }
    }

    @Override
    public void delete(String remotePath) {
        try {
            withFtp("delete " + remotePath, ftp -> ftp.deleteFile(remotePath));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void createDirectoryIfNotExists(String folderPath) throws IOException {
        // The || short-circuits: if changing into the folder works it already exists and
        // makeDirectory is skipped; only when that fails is a create tried, and both failing
        // raises an IOException.
        withFtp("create " + folderPath, ftp -> ftp.changeWorkingDirectory(folderPath) || ftp.makeDirectory(folderPath));
    }

    @Override
    public void upload(String remotePath, MultipartFile file) {
        // The file's stream is opened before connecting and closed by try-with-resources after the
        // transfer, and a failure to open it is also wrapped as UncheckedIOException.
        try (InputStream in = file.getInputStream()) {
            withFtp("upload " + remotePath, ftp -> ftp.storeFile(remotePath, in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
