/*
 * Static helpers for copying files and streams, writing a string to a file, and reading a text
 * file back. I/O failures are reported by a false return or a short string rather than by
 * throwing, and the exception text is passed to CommonStrings.stringChecks.checkEmpty.
 */
package com.sysavia.broccoli_real.basics.base;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.common.CommonStrings;

@SuppressWarnings({"unused", "WeakerAccess"}) public class FileUtils {

  public static boolean copyFile(String src, String tar) {
    try { //读取原文件
      File file_src = new File(src);
      if (!file_src.exists()) {
        Log.e("--Method--", "copyFile:  oldFile not exist.");
        return false;
      } else if (!file_src.isFile()) {
        Log.e("--Method--", "copyFile:  oldFile not file.");
        return false;
      } else if (!file_src.canRead()) {
        Log.e("--Method--", "copyFile:  oldFile cannot read.");
        return false;
      }
      FileInputStream fis = new FileInputStream(src);//读入原文件
      // FileOutputStream creates the target or truncates an existing one, so a copy replaces the
      // old content rather than appending to it.
      FileOutputStream fos = new FileOutputStream(tar);//获得目标文件流
      byte[] buffer = new byte[1024];
      int c;
      // Copies in 1024-byte chunks, writing only the c bytes each read filled; for example, a
      // 2500-byte file takes reads of 1024, 1024 and 452.
      while ((c = fis.read(buffer)) != -1) {
        fos.write(buffer, 0, c); //将读取的输入流写入到输出流
      }
      fis.close();
      fos.flush();
      fos.close();
      return true;
    } catch (Exception e) {
      CommonStrings.stringChecks.checkEmpty(e.toString());
      return false;
    }
  }

  public static boolean copyAssetsFile(InputStream inputStream, String out_path) {
    try {
      FileOutputStream fos = new FileOutputStream(out_path);
      byte[] buffer = new byte[1024];
      int c;
      while (-1 != (c = inputStream.read(buffer))) {
        fos.write(buffer, 0, c); //将读取的输入流写入到输出流
      }
      // Closes the caller's stream on success, so the caller cannot reuse it afterwards.
      inputStream.close();
      fos.flush();
      fos.close();
      return true;
    } catch (IOException e) {
      CommonStrings.stringChecks.checkEmpty(e.toString());
      return false;
    }
  }

  public static boolean writeTextToFile(String data, String file_name) {
    File file = new File(file_name);
    try {
      // Either branch leaves a new empty file before the bytes are written.
      if (!file.exists()) {
        file.createNewFile();
      } else {
        file.delete();
        file.createNewFile();
      }
      // getBytes uses the platform default charset.
      byte[] bytes = data.getBytes();
      int b = bytes.length;//是字节的长度，不是字符串的长度
      FileOutputStream out = new FileOutputStream(file);
      out.write(bytes, 0, b);
      out.close();
      return true;
    } catch (IOException e) {
      CommonStrings.stringChecks.checkEmpty(e.toString());
      return false;
    }
  }

  public static String ReadTxtFile(String filePath){
    // Stays empty for a directory or when opening fails; an error during reading returns the lines
    // read so far.
    String content = ""; //文件内容字符串
    //打开文件
    File file = new File(filePath);
    //如果path是传递过来的参数，可以做一个非目录的判断
    if (file.isDirectory()){
      Log.d("TestFile","The File doesn't not exist.");
    }else{
      try {
        InputStream instream = new FileInputStream(file);
        InputStreamReader inputreader = new InputStreamReader(instream);
        BufferedReader bufferedReader = new BufferedReader(inputreader);
        //分行读取
        String line = "";
        while ((line = bufferedReader.readLine()) != null){
          // Appends a newline after every line, including the last, so file text "a\nb" comes back
          // as "a\nb\n".
          content += line + "\n";
        }
        instream.close();
      } catch (IOException e) {
        CommonStrings.stringChecks.checkEmpty(e.toString());
      }
    }
    return content;
  }
}
