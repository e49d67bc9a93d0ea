/*
 * Holds a fixed-size grid of bytes stored row-major as bytes[y][x], while every accessor takes x
 * (column) first and y (row) second. Cells are written as raw ints or as booleans mapped to 1 and
 * 0, and read back one at a time. toString renders the grid as " 0", " 1" or two blanks per cell,
 * with one newline per row.
 */
package app.matrix;

/**
 * 一个字节矩阵，以二维字节数组的形式保存。 
 * 0, 1 被保存为 byte 0, 1.
 */
public final class ByteMatrix {

  public final byte[][] bytes;
  public final int width;
  public final int height;

  public ByteMatrix(int width, int height) {
    // Rows come first: height arrays of width bytes each, and every cell starts at 0.
    bytes = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  /**
   * 获取指定位置的数值.
   *
   */
  public byte get(int x, int y) {
    return bytes[y][x];
  }

  /**
   * 设置指定位置的数据.
   * 
   */
  public void set(int x, int y, int value) {
    // The int is narrowed to its low 8 bits, so 256 is stored as 0 and 255 as -1.
    bytes[y][x] = (byte) value;
  }

  /**
   * 将指定的坐标点设置为一个布尔值，这个布尔值会转换为 byte，其中 true=1; false=0.
   * 
   */
  public void setBoolean(int x, int y, boolean value) {
    bytes[y][x] = (byte) (value ? 1 : 0);
  }

  @Override
  public String toString() {
    // width * 2 因为 2 个 char 对应一个单元， 然后就是一个换行符.
    // 并且，字符串的长度必须乘上字符串的高.
    StringBuilder stringBuffer = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y) {
      byte[] bytesY = bytes[y];
      for (int x = 0; x < width; ++x) {
        switch (bytesY[x]) {
          case 0:
            stringBuffer.append(" 0");
            break;
          case 1:
            stringBuffer.append(" 1");
            break;
          // Any other value, such as one stored by set(x, y, 2), prints as two spaces so the
          // columns stay aligned.
          default:
            stringBuffer.append("  ");
            break;
        }
      }
      stringBuffer.append('\n');
    }
    return stringBuffer.toString();
  }
}
