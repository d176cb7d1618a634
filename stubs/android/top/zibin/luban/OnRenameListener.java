// Stand-in for Luban 1.1.8 (top.zibin.luban.OnRenameListener): names the compressed file.
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
