package brameTra.enums;

/**
 * Background of the top loading dialog; the ordinal indexes LoadingDialog.colors.
 */
public enum TopDialogColor {
}
