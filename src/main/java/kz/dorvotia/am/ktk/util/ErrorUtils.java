package kz.dorvotia.am.ktk.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.common.ValidationException;
import kz.dorvotia.am.ktk.core.server.model.ApiError;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.HttpException;

/**
 * Turns a failure into the message shown to the user.
 */
public class ErrorUtils {

    private final Logger logger = LoggerFactory.getLogger(getClass());
    private Context mContext;

    public ErrorUtils(Context context) {
        mContext = context;
    }

    /**
     * A failed check gives its own message, a server error the message of its error body, a
     * dropped or refused connection the no-connection text.
     */
    public String parseError(Throwable e) {
        logger.error("parseError", e);
        if (e instanceof ValidationException) {
            return e.getMessage();
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            try {
                ApiError apiError = PojoMapper.fromJson(httpException.response().errorBody().string(), ApiError.class);
                if (apiError.getError() != null && !TextUtils.isEmpty(apiError.getError().getMessage())) {
                    return apiError.getError().getMessage();
                }
            } catch (IOException | RuntimeException parseFailure) {
                logger.error("parseError body", parseFailure);
            }
            return mContext.getString(R.string.error_server, httpException.code());
        }
        if (e instanceof IOException) {
            return mContext.getString(R.string.error_no_connection);
        }
        return mContext.getString(R.string.error_unknown);
    }
}
