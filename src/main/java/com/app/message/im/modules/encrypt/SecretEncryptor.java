/*
 * Supplies login encryption by running content through AesCipher with keyTwo, returning an empty
 * string instead of throwing when encryption fails.
 */
package com.app.message.im.modules.encrypt;

import app.im.manager.LoginManager;

import com.app.core.net.security.AesCipher;

public class SecretEncryptor implements LoginManager.EncryptionProvider{


    private String encrypt(String content){
        String result = "";
        try{
            result = AesCipher.encrypt(content, AesCipher.keyTwo);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String getEncrypted(String content) {
        return encrypt(content);
    }

}
