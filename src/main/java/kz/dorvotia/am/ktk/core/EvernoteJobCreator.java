package kz.dorvotia.am.ktk.core;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

import kz.dorvotia.am.ktk.module.tvprogram.notify.TvProgramNotifyJob;

/**
 * Makes the app's scheduled jobs from their tags; unknown tags give null.
 */
public class EvernoteJobCreator implements JobCreator {

    @Override
    public Job create(String tag) {
        // The tag must equal the one the job was scheduled under.
        if (TvProgramNotifyJob.TAG.equals(tag)) {
            return new TvProgramNotifyJob();
        }
        // Null tells the job library that this creator does not know the tag.
        return null;
    }
}
