// Stand-in for androidx.core's ActivityCompat (shrunk names): its request-code validator and permission-result callback.
package b.i.b;

public class b_2 {

    public interface b_3 {

        void b(int requestCode);
    }

    public interface a_2 {

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
