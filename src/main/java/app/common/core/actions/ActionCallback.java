package app.common.core.actions;

/**
 * Marker for the image-picker callback of RedeemCashActivity; it declares no methods.
 */
public interface ActionCallback {
}
