package valdafen.capps.pdv.cliente;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * Keeps a single running copy per install folder through an exclusive lock on a file in the
 * working directory. The lock is static, so it is held for the life of the process whichever
 * instance took it.
 */
public class BloqueioSistema {

    private static final File ARQUIVO_BLOQUEIO = new File(System.getProperty("user.dir"), "IntegradorWeb.lock");

    private static FileChannel canal;
    private static FileLock bloqueio;

    /**
     * True when another process holds the lock. Otherwise this process takes it, if it does not
     * hold it already, and keeps it.
     */
    public boolean estaSendoUtilizado() throws IOException {
        if (bloqueio != null && bloqueio.isValid()) {
            return false;
        }
        canal = new RandomAccessFile(ARQUIVO_BLOQUEIO, "rw").getChannel();
        bloqueio = canal.tryLock();
        if (bloqueio == null) {
            canal.close();
            return true;
        }
        return false;
    }

    /**
     * Releases the lock held by this process so the relaunched jar can take it.
     */
    public void destravarParaReinicializacao() throws IOException {
        if (bloqueio != null) {
            bloqueio.release();
            canal.close();
            bloqueio = null;
        }
    }
}
