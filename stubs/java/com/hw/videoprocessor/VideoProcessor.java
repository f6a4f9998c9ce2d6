// Stand-in for com.hw.videoprocessor.VideoProcessor (not served): no video compression is done;
// process() copies the input file to the output path unchanged, so callers get a playable file
// where they expect the compressed one.
package com.hw.videoprocessor;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {

    public static Processor processor(Context context) {
        return new Processor();
    }

    public static class Processor {
        private String input;
        private String output;

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        /** Ignored: the stand-in keeps the source size. */
        public Processor outHeight(int height) {
            return this;
        }

        /** Ignored: the stand-in keeps the source size. */
        public Processor outWidth(int width) {
            return this;
        }

        public void process() throws Exception {
            File out = new File(output);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            try (InputStream in = new FileInputStream(input); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                }
            }
        }
    }
}
