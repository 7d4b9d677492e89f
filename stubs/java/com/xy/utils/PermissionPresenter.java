package com.xy.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Replacement for the maker's library (stubs/): asks Android for the permissions not granted. */
public class PermissionPresenter {
    private static final PermissionPresenter instance = new PermissionPresenter();
    private final Set<String> permissions = new LinkedHashSet<>();
    private PermissionView view;

    public interface PermissionView {
        void onAuthSuccess();
        void onAuthFailure(String[] pers);
    }

    public static PermissionPresenter getInstance() {
        return instance;
    }

    public PermissionPresenter init(PermissionView view) {
        this.view = view;
        permissions.clear();
        return this;
    }

    public PermissionPresenter addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void requestPermissions(Activity activity) {
        permissions.removeIf(p -> activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED);
        if (permissions.isEmpty())
            view.onAuthSuccess();
        else
            activity.requestPermissions(permissions.toArray(new String[0]), 1);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++)
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                denied.add(permissions[i]);
        if (denied.isEmpty())
            view.onAuthSuccess();
        else
            view.onAuthFailure(denied.toArray(new String[0]));
    }
}
