package de.rendavia.mticket.response;

final class AppUpdateOptionsBuilder extends UpdateOptions.Builder {
    private Boolean allowAssetPackDeletion;
    private Integer appUpdateType;

    @Override
    public final UpdateOptions build() {
        Integer num = this.appUpdateType;
        String str = "";
        if (num == null) {
            str = "".concat(" appUpdateType");
        }
        if (this.allowAssetPackDeletion == null) {
            str = String.valueOf(str).concat(" allowAssetPackDeletion");
        }
        if (str.isEmpty()) {
            return new AppUpdateOptionsImpl(this.appUpdateType, this.allowAssetPackDeletion);
        }
        throw new IllegalStateException(str.length() != 0 ? "Missing required properties:".concat(str) : new String("Missing required properties:"));
    }

    @Override
    public final UpdateOptions.Builder setAllowAssetPackDeletion(boolean z) {
        this.allowAssetPackDeletion = Boolean.valueOf(z);
        return this;
    }

    public final UpdateOptions.Builder setAppUpdateType(int i) {
        this.appUpdateType = Integer.valueOf(i);
        return this;
    }
}
