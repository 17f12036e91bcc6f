package bd.com.robi.myairtellite.model;

/**
 * Reply to close_auto_renewal; callers read only its status code, so it holds no fields.
 */
public final class AutoRenewOffResponse {
}
