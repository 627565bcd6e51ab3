/*
 * Downloads one URL into a file on the calling thread and tells a Handler once the file is in
 * place. download streams the response body into the part file, then closes both streams and
 * disconnects in a finally block, then renames the part file to the target. A message with what 0
 * and the ImageResult passed at construction goes out only when that rename succeeds. Any
 * IOException deletes the part file and sends nothing.
 */
package com.teldenix.gallery;

import android.content.Context;
import android.os.Handler;

import com.teldenix.gallery.download.DownloadRequest;
import com.teldenix.gallery.model.ImageResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a request's URL into its save path, then sends the handler a message that holds the
 * ImageResult.
 */
public class ImageDownloader
{

    private final ImageResult result;
    private final Handler handler;

    public ImageDownloader(Context context, ImageResult imageresult, Handler handler1)
    {
        result = imageresult;
        handler = handler1;
    }

    public void download(DownloadRequest request)
    {
        File file = new File(request.savePath);
        // Written beside the target and renamed when complete, so a reader never finds half a file.
        File part = new File(request.savePath + ".part");
        // Makes the target's folders first, because opening a FileOutputStream in a missing folder
        // throws.
        file.getParentFile().mkdirs();
        try
        {
            HttpURLConnection connection = (HttpURLConnection)new URL(request.url).openConnection();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try
            {
                byte[] buffer = new byte[8192];
                for(int n; (n = in.read(buffer)) != -1;)
                {
                    out.write(buffer, 0, n);
                }
            }
            finally
            {
                out.close();
                in.close();
                connection.disconnect();
            }
            if(part.renameTo(file))
            {
                handler.sendMessage(handler.obtainMessage(0, result));
            }
        }
        catch(IOException e)
        {
            part.delete();
        }
    }
}
