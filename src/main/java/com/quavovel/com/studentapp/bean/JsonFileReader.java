/*
 * Loads a whole asset file into memory in 1024-byte chunks and returns it as a string.
 */
package com.quavovel.com.studentapp.bean;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonFileReader {
    public static String getJson(Context context,String fileName){
        ByteArrayOutputStream outputStream=new ByteArrayOutputStream();//内存作为文件，读的时候一次性全读
        InputStream assetStream=null;
        try {
            assetStream=context.getAssets().open(fileName);//打开文件
            BufferedInputStream inputStream=new BufferedInputStream(assetStream);
            byte[] buffer=new byte[1024];
            //将数据读到内存中
            int le;//长度
            while ((le=inputStream.read(buffer))!=-1){
                outputStream.write(buffer,0,le);//将数据加入到内存中
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (assetStream!=null) {
                try {
                    assetStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Decodes the bytes with the platform default charset, not a fixed one.
        return outputStream.toString();
    }
}
