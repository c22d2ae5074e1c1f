/*
 * Archives old processing logs from the working directory into LOG_BACKUP.ZIP and deletes the
 * originals. apagarLogsAntigos picks each regular file that logAntigo judges older than seven days
 * and passes it to adicionarArquivos. adicionarArquivos may first rotate a full archive to a
 * numbered name. It then rewrites the archive with the log added and removes the source file.
 */
package valdafen.capps.pdv.cliente.helper;

import valdafen.capps.pdv.cliente.logger.Logger;
import valdafen.capps.pdv.cliente.util.DateUtil;
import valdafen.capps.pdv.cliente.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.lang.StringUtils;

public class ApagaLogHelper {

    public void apagarLogsAntigos(Logger log) {
        try {
            File diretorioLogs = new File(System.getProperty("user.dir"));
            // listFiles returns null for an unreadable directory, and the resulting exception is
            // caught below. Any exception for one file stops the scan for the remaining files and
            // is only logged.
            for (final File arquivo : diretorioLogs.listFiles()) {
                if (arquivo.isFile() && logAntigo(arquivo.getName())) {
                    adicionarArquivos(arquivo);
                    log.log("Arquivo de log antigo compactado: " + arquivo.getName());
                }
            }
        } catch (Exception e) {
            LogUtil.excecao(e);
        }
    }

    static final int BUFFER = 2048;

    public static void adicionarArquivos(File arquivo) throws IOException {
        String arquivoCompactado = System.getProperty("user.dir") + File.separator + "LOG_BACKUP.ZIP";
        File zip = new File(arquivoCompactado);
        // An empty archive file is created when none exists yet, so the open and rename steps
        // below have a file to work on.
        if (!zip.exists()) {
            zip.createNewFile();
        }

        try {
            ZipFile arquivoZip = new ZipFile(zip);
            // Rotation starts at seven or more entries. The current archive is renamed to
            // LOG_BACKUP_n.ZIP, using the lowest free n counted from 1. For example, with _1 and
            // _2 present it becomes LOG_BACKUP_3.ZIP, and a fresh empty LOG_BACKUP.ZIP then takes
            // its place.
            if (arquivoZip.size() > 6) {
                Boolean existe = true;
                Integer identificador = 1;
                while (existe) {
                    File f = new File(arquivoCompactado.replace("LOG_BACKUP", "LOG_BACKUP_" + identificador));
                    if (f.exists()) {
                        identificador++;
                    } else {
                        existe = false;
                    }
                }
                String arquivoCompactadoNovo = arquivoCompactado.replace("LOG_BACKUP", "LOG_BACKUP_" + identificador);
                File novoZip = new File(arquivoCompactadoNovo);

                novoZip.createNewFile();
                novoZip.delete();

                arquivoZip.close();

                boolean renameOk = zip.renameTo(novoZip);
                if (!renameOk) {
                    // If the rename fails, the method returns without archiving, so the log stays
                    // on disk and is picked up again on a later run.
                    return;
                }

                zip = new File(System.getProperty("user.dir") + File.separator + "LOG_BACKUP.ZIP");

                if (!zip.exists()) {
                    zip.createNewFile();
                }
            }
            arquivoZip.close();
        } catch (ZipException z) {
        }

        // A ZipException from opening the archive skips rotation and falls through to here. The
        // archive is moved to a temporary file so its entries can be streamed into a new archive
        // written under the original name.
        File tempFile = File.createTempFile(arquivoCompactado, null);
        tempFile.delete();
        zip.renameTo(tempFile);

        byte[] buf = new byte[1024];

        ZipInputStream zin = new ZipInputStream(new FileInputStream(tempFile));
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(arquivoCompactado));
        ZipEntry entry = zin.getNextEntry();
        while (entry != null) {
            String name = entry.getName();
            boolean notInFiles = true;
            // An existing entry with the same name as the log is not copied, so the log added
            // below replaces it rather than duplicating the name.
            if (arquivo.getName().equals(name)) {
                notInFiles = false;
            }
            if (notInFiles) {
                // Add ZIP entry to output stream.
                out.putNextEntry(new ZipEntry(name));
                // Transfer bytes from the ZIP file to the output file
                int len;
                while ((len = zin.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
            entry = zin.getNextEntry();
        }
        // Close resources
        zin.close();

        // Open the file
        InputStream in = new FileInputStream(arquivo);

        // Add ZIP entry to output stream.
        out.putNextEntry(new ZipEntry(arquivo.getName()));
        // Transfer bytes from the file to the ZIP file
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        // Complete the entry
        out.closeEntry();
        in.close();
        out.close();

        tempFile.delete();
        // The source log is deleted only after the new archive has been written and closed.
        arquivo.delete();
    }

    private static boolean logAntigo(String arquivoNome) {
        // Only names made of LogProcessamento, a yyyyMMdd date and .txt qualify. The middle part
        // is parsed with that pattern. The result of DateUtil.comparaDataMenorSemHoras, given the
        // file date and today minus seven days, decides whether the log is old.
        if (StringUtils.startsWith(arquivoNome, "LogProcessamento") && StringUtils.endsWith(arquivoNome, ".txt")) {
            String data = StringUtils.remove(arquivoNome, "LogProcessamento");
            data = StringUtils.remove(data, ".txt");

            Calendar calendarDataComparar = Calendar.getInstance();
            calendarDataComparar.add(Calendar.DATE, -7);

            Calendar calendarDataArquivo = Calendar.getInstance();
            calendarDataArquivo.setTime(DateUtil.stringToDate(data, "yyyyMMdd"));

            return DateUtil.comparaDataMenorSemHoras(calendarDataArquivo, calendarDataComparar);
        }
        return false;
    }
}
