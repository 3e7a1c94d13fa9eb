// Stand-in for the stream library's DisposableHelper: ۦ۟ۦۥ is the shared already-disposed instance.
package n1;

import app.disposables.u6e6u6dfu6e6u6e5_2;

public final class u6e5u6e4u6e5u6e3_2 implements u6e6u6dfu6e6u6e5_2 {
    public static final u6e5u6e4u6e5u6e3_2 ۦ۟ۦۥ = new u6e5u6e4u6e5u6e3_2();

    private u6e5u6e4u6e5u6e3_2() {
    }

    @Override
    public void ۦ۟ۦۥ() {
    }
}
