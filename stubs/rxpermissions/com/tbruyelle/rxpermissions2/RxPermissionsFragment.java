// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): the headless fragment that makes the
// system permission request and turns its answer into an emission.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<PublishSubject<Boolean>> pending = new SparseArray<>();
    private int nextCode = 1;

    Observable<Boolean> request(String[] permissions) {
        PublishSubject<Boolean> result = PublishSubject.create();
        // This stub gives each request its own code from 1 to 255, wrapping through 0, and keys
        // the subject by that code, while the library uses one fixed code and keys subjects by
        // permission name.
        int code = nextCode++ & 0xff;
        pending.put(code, result);
        requestPermissions(permissions, code);
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PublishSubject<Boolean> result = pending.get(requestCode);
        if (result == null) {
            return;
        }
        pending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int grant : grantResults) {
            granted &= grant == PackageManager.PERMISSION_GRANTED;
        }
        result.onNext(granted);
        result.onComplete();
    }
}
