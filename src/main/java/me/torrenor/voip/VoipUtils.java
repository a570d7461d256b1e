/*
 * Copies a bundled Android asset byte-for-byte into a directory on the filesystem, reporting any
 * I/O failure only through logging.
 */
package me.torrenor.voip;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class VoipUtils
{

    // Copies the named asset as-is into outputDirectory, creating the directory if needed
    public static void unZip(Context context, String filename, String outputDirectory)
    {
        File file = new File(outputDirectory);

        if (!file.exists())
        {
            file.mkdirs();
        }

        // The target path is plain string concatenation, so outputDirectory must already end with
        // a path separator; for example "/data/voip/" plus "a.bin" gives "/data/voip/a.bin".
        try (FileOutputStream fout = new FileOutputStream(new File(outputDirectory + filename));
             InputStream in = context.getAssets().open(filename))
        {
            byte[] buffer = new byte[1024];
            int ret = -1;

            // read returns -1 at end of stream, which ends the loop.
            while ((ret = in.read(buffer)) > 0)
            {
                fout.write(buffer, 0, ret);
            }

            fout.close();
            in.close();
        } catch (IOException e)
        {
            // The failure is swallowed, so callers cannot tell whether the file was fully written.
            e.printStackTrace();
            VoipLog.d("VoipUtils unzip file error");
        }
    }
}
