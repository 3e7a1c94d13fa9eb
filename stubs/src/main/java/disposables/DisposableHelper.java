// Stand-in for the stream library's DisposableHelper: DISPOSED is the shared already-disposed instance.
package disposables;

import app.disposables.Disposable;

public final class DisposableHelper implements Disposable {
    public static final DisposableHelper DISPOSED = new DisposableHelper();

    private DisposableHelper() {
    }

    @Override
    public void dispose() {
    }
}
