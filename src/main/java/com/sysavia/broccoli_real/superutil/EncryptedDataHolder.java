/*
 * Keeps a Triple DES key and initialization vector fetched from the server in a private
 * SharedPreferences file, and uses them to turn strings into Base64 ciphertext and back, with an
 * MD5 hex helper beside them. Callers get the shared instance from getInstance; encode and
 * checkKeys start an asynchronous key request through HttpFactory when either value is empty,
 * handing this holder to the callback. Until both values are stored, encode returns an empty
 * string.
 */
package com.sysavia.broccoli_real.superutil;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.sysavia.broccoli_real.basics.base.HttpFactory;

import djSaywEAgRkzDO.AbstractHolder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class EncryptedDataHolder {

    private static final String KEY_STORE_ALIAS = "new_ecs";//SharedPreferences 文件名
    private static final String KEY_API_KEY = "api_key";
    private static final String KEY_API_CI = "api_ci";
    private static volatile EncryptedDataHolder sInstance = null;
    private static final String encoding = "UTF-8";
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private String apiKey = "";
    private String ciKey = "";
    private Context context;

    /**
     * Loads the value from preferences on demand; an empty result is not kept, so each call reads
     * preferences again until a non-empty value is set.
     */
    private String getApiCi() {
        if (TextUtils.isEmpty(ciKey)) {
            ciKey = this.pref.getString(KEY_API_CI, "");
        }
        return ciKey;
    }

    private String getApiKey() {
        if (TextUtils.isEmpty(apiKey)) {
            apiKey = this.pref.getString(KEY_API_KEY, "");
        }
        return apiKey;
    }

    /**
     * Double-checked locking on the volatile field creates a single instance; below Android 6.0
     * (API 23) none is created and null is returned, and once created, the ctx passed to later
     * calls is ignored.
     */
    public static EncryptedDataHolder getInstance(Context ctx) {
        if (sInstance == null)
            synchronized (EncryptedDataHolder.class) {
                if (sInstance == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)//>= 6.0
                        sInstance = new EncryptedDataHolder(ctx);
                }
            }
        return sInstance;
    }

    public EncryptedDataHolder(Context context) {
        this.context = context;
        this.pref = context.getSharedPreferences(KEY_STORE_ALIAS, Context.MODE_PRIVATE);
        this.editor = this.pref.edit();
        this.editor.apply();
    }

    public void checkKeys() {
        // Each call made while either value is still empty starts another request.
        if (TextUtils.isEmpty(getApiKey()) || TextUtils.isEmpty(getApiCi())) {
            Log.e(EncryptedDataHolder.class.getName(), "EncryptedDataHolder encode error : {key is Null，Do Check it！}");
            requestKeys();
        }
    }

    public String encode(String str) {
        String outStr = "";
        try {
            // With no key it requests one and returns an empty string at once, so callers get no
            // ciphertext from calls made before the reply has been stored.
            if (TextUtils.isEmpty(getApiKey()) || TextUtils.isEmpty(getApiCi())) {
                Log.e(EncryptedDataHolder.class.getName(), "EncryptedDataHolder encode error : {key is Null，Do Check it！}");
                requestKeys();
                return "";
            }
            // DESedeKeySpec needs at least 24 key bytes and CBC needs an 8-byte IV; shorter values
            // throw, and the catch turns that into an empty result. getBytes here uses the
            // platform default charset.
            DESedeKeySpec dks = new DESedeKeySpec(getApiKey().getBytes());
            SecretKeyFactory factory = SecretKeyFactory.getInstance("desede");
            SecretKey key = factory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(getApiCi().getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            byte[] datasource = cipher.doFinal(str.getBytes(encoding));
            // NO_WRAP keeps the output on one line, and decode reads it back with the same flag.
            outStr = Base64.encodeToString(datasource, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(EncryptedDataHolder.class.getName(), "EncryptedDataHolder encode error : {}" + e.toString());
        }
        return outStr;
    }

    public void requestKeys() {
        // Asks the API host for the secret key of the game id read from the manifest;
        // KeyRequestCallback receives the reply along with this holder.
        String URL = SuperUtil.getManifest("Super_Api_Host") + "index/getSecretKey?gameId=" + SuperUtil.getManifest("Super_Game_ID");//api服务器地址
        Log.e(EncryptedDataHolder.class.getName(), "request Keys ，Now！");
        HttpFactory.getDataAsync(URL, new KeyRequestCallback(this));
    }

    public void setApiCi(String apiCi) {
        this.ciKey = apiCi;
        this.editor.putString(KEY_API_CI, apiCi);
        this.editor.apply();
        // apply queues an asynchronous write, then commit writes synchronously, so the value is on
        // disk when the method returns.
        this.editor.commit();

    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
        this.editor.putString(KEY_API_KEY, apiKey);
        this.editor.apply();
        this.editor.commit();
    }

    public String MD5(String str) {
        String outStr = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes());
            byte[] hash = digest.digest();
            StringBuffer hexString = new StringBuffer("");
            int temp;
            // Each byte becomes two lowercase hex digits: negative bytes are shifted into 0-255
            // and values under 16 get a leading zero, e.g. -1 becomes ff and 10 becomes 0a, so a
            // 16-byte digest gives 32 characters.
            for (int i = 0; i < hash.length; i++) {
                temp = hash[i];
                if (temp < 0)
                    temp += 256;

                if (temp < 16)
                    hexString.append("0");
                hexString.append(Integer.toHexString(temp));
            }
            outStr = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            System.out.println(e);
        }
        return outStr;
    }

    public String decode(String str) {
        String outStr = "";
        try {
            // Unlike encode, no key check runs first; with empty keys DESedeKeySpec throws and the
            // catch returns an empty string, as it also does for input that is not valid Base64 or
            // whose padding fails to verify.
            DESedeKeySpec dks = new DESedeKeySpec(getApiKey().getBytes());
            SecretKeyFactory factory = SecretKeyFactory.getInstance("desede");
            SecretKey key = factory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(getApiCi().getBytes());
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            byte[] op = cipher.doFinal(Base64.decode(str, Base64.NO_WRAP));
            outStr = new String(op, encoding);
        } catch (Exception e) {
            Log.e(AbstractHolder.class.getName(), "DesCbcUtil decode error : {}" + e.getMessage());
        }
        return outStr;
    }
}
