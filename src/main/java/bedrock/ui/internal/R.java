package bedrock.ui.internal;

public final class R {

    private R() {
    }
}
