/*
 * Turns certificates into their stored picture paths, in the same order, and passes them to the
 * CardImageAdapter constructor.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;

import com.quavovel.com.studentapp.bean.StudentCertificate;

import java.util.ArrayList;
import java.util.List;

/** The pictures of a request, given as certificates (one stored picture path each). */
public class InfoCardAdapter extends CardImageAdapter {

    public InfoCardAdapter(Context context, List<StudentCertificate> certificates) {
        super(context, paths(certificates));
    }

    /**
     * Runs inside the super call, so it has to be static. An empty list gives no paths.
     */
    private static List<String> paths(List<StudentCertificate> certificates) {
        List<String> paths = new ArrayList<>();
        for (StudentCertificate certificate : certificates) {
            paths.add(certificate.getCertificatePicAduit());
        }
        return paths;
    }
}
