/*
 * Gathers CPU facts once per process by parsing /proc/cpuinfo line by line. The parse yields the
 * processor name, the core-line count, BogoMIPS, the feature flags, the architecture and the
 * hardware name. Feature words become bits in a mask, and the architecture number together with
 * the family drive the ARMv6, ARMv7 and ARMv8 checks. After parsing, the constructor takes the
 * highest per-core maximum frequency from the sysfs cpufreq files. When no such file can be read,
 * it falls back to the "cpu MHz" line of /proc/cpuinfo. The static core-count helpers try the
 * possible, present and per-CPU directory listings in turn, returning -1 when all fail.
 */
package com.baijiayun.player;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CPUInfo
{

  public final static int CPUINFO_UNKNOWN = -1;

  public final static int X86     = 2;
  public final static int ARM     = 1;

  /**
   * One bit per feature word, OR-ed into mFeatures by setFeatures and tested by the isSupport
   * methods.
   */
  private static final int SWP    = 1 << 0;
  private static final int HALF   = 1 << 1;
  private static final int THUMB  = 1 << 2;
  private static final int FASTMULT  = 1 << 3;
  private static final int VFP    = 1 << 4;
  private static final int EDSP   = 1 << 5;
  private static final int VFPV3  = 1 << 6;
  private static final int VFPV3D16  = 1 << 7;
  private static final int VFPV3D32  = 1 << 8;
  private static final int NEON  = 1 << 9;

  //for arm
  private static final int ARM_V6 = 6;
  private static final int ARM_V7 = 7;
  private static final int ARM_V8 = 8;

    /**
     * Shares the same mask as the ARM bits, one position above NEON.
     */
    private static final int JAVA = 1<<10;

  private int     mFrequence;
  private String  mBogoMIPS;

  private int mCPUFamily;
  private String mProcessor;
  private String mProcessorShort;
  private int   mProcessorNumber;
  private int mArch;
  private int mFeatures;
  private String mHardware;
  private boolean mFakeArmV7 = false;

    private static CPUInfo mInstance;

  /**
   * Synchronized lazy creation, so the file parsing in the constructor runs once per process.
   */
  public static synchronized CPUInfo getInstance(){
      if(null == mInstance){
          mInstance = new CPUInfo();
      }
      return mInstance;
  }
    private CPUInfo() {
        mProcessor=null;
        mProcessorNumber=0;
        mArch = 0;
        mFeatures=0;
        mHardware=null;
        mFakeArmV7=false;
        mProcessorShort=null;
        mFrequence=0;

    File file = new File("/proc/cpuinfo");
    FileInputStream inputStream=null;
        InputStreamReader iReader = null;
        BufferedReader bReader = null;

    try {
      String line;

      inputStream= new FileInputStream(file);
        iReader = new InputStreamReader(inputStream);
      bReader =new BufferedReader(iReader);

      // The patterns are case-sensitive, so "Processor :" lines set the name while lowercase
      // "processor : N" lines fall through to the core counter.
      Pattern sProcessorPattern = Pattern.compile("Processor\\s*:\\s*(.*)");
        Pattern sProcessorModelPattern = Pattern.compile("model name\\s*:\\s*(.*)");
        Pattern sProcessorIDPattern    = Pattern.compile("processor\\s*:\\s*\\d*");
        Pattern sBogoMIPSPattern       = Pattern.compile("BogoMIPS\\s*:\\s*(.*)");
        Pattern sFeatuerPattern        = Pattern.compile("Features\\s*:\\s*(.*)");
      Pattern sArchPattern2          = Pattern.compile("CPU architecture\\s*:\\s*(\\d)");
      Pattern sArchPattern3          = Pattern.compile("CPU architecture\\s*:\\s*(.*)");
      Pattern sHardwarePattern       = Pattern.compile("Hardware\\s*:\\s*(.*)");
      while ((line = bReader.readLine()) != null) {

                DLog.v("CPUInfo", "/proc/cpuinfo    " + line);
        // Each line is tested against one pattern after another and only the first match is used;
        // a later matching line for the same key overwrites the earlier value.
        Matcher processorMatcher = sProcessorPattern.matcher(line);
        if (processorMatcher.find()) {
          mProcessor = processorMatcher.group(1);
          setFamily(mProcessor);
        } else {
          Matcher modelMatcher = sProcessorModelPattern.matcher(line);
          if (modelMatcher.find()) {
            mProcessor = modelMatcher.group(1);
            setFamily(mProcessor);
          } else {
            Matcher coreMatcher = sProcessorIDPattern.matcher(line);
            // Counts every lowercase processor line, so the result is the number of cores listed
            // in the file.
            if (coreMatcher.find()) {   //累计是多核嘛
              mProcessorNumber++;
            } else {
              Matcher bogomipsMatcher = sBogoMIPSPattern.matcher(line);
              if (bogomipsMatcher.find()) {
                mBogoMIPS = bogomipsMatcher.group(1);
              } else {
                Matcher featuresMatcher = sFeatuerPattern.matcher(line);
                if (featuresMatcher.find()) {
                  setFeatures(featuresMatcher.group(1));
                } else {
                  // Captures only a single digit, so "CPU architecture: 7" gives 7, while
                  // "AArch64" does not match here and reaches the next pattern.
                  Matcher archMatcher = sArchPattern2.matcher(line);
                  if(archMatcher.find()){
                    String archString = archMatcher.group(1);
                    try {
                      mArch = Integer.valueOf(archString);  //返回一个Integer对象
                    } catch (NumberFormatException e) {
                      e.printStackTrace();
                    }
                  }else{
                      DLog.v("CPUInfo:pCPUArch1");
                      Matcher archMatcher2 = sArchPattern3.matcher(line);
                      if(archMatcher2.find()){
                          String archString = archMatcher2.group(1);
                          try {
                              DLog.v("CPUInfo", "str:"+archString);
                              // Maps only the word AArch64, in any case, to architecture 8; any
                              // other non-numeric text leaves mArch unchanged.
                              if(archString.equalsIgnoreCase("AArch64"))
                              {
                                  mArch = 8;
                              }
                          } catch (NumberFormatException e) {
                              e.printStackTrace();
                          }
                      }else{      //硬件显示
                          // Reached only when none of the earlier patterns matched this line.
                          Matcher hardwareMatcher = sHardwarePattern.matcher(line);
                          if (hardwareMatcher.find()) {
                              mHardware = hardwareMatcher.group(1);
                          }
                      }

                  }

                }
              }

            }

          }
          }

        }
    } catch (IOException e) {
      e.printStackTrace();
    }finally{
        if (bReader != null) {
            try {
                bReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            if (iReader != null) {
                iReader.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    // When the file has no Hardware line, or its value is empty, the build property is used
    // instead.
    if(TextUtils.isEmpty(mHardware))
        mHardware = Build.HARDWARE;

    mFrequence = CPUInfo.getCPUMaxFreqKHz();  //获取频率

  }

  /**
   * Starts at the last matched key character, skips non-digits up to the end of the line and
   * parses the first run of digits; returns -1 if the line ends first. For "cpu MHz : 1800.000" it
   * returns 1800, stopping at the dot.
   */
  private static int extractValue(byte[] buffer, int ptr) {

    while (ptr < buffer.length && buffer[ptr] != '\n')
    {
      int start;
      if (!Character.isDigit(buffer[ptr]))
      {
        ptr++;
        continue;
      }
      start = ptr++;
      while (ptr < buffer.length && Character.isDigit(buffer[ptr])) {
        ptr++;
      }
      // The hibyte-0 String constructor widens each byte to a char, which is enough for ASCII
      // digits.
      return Integer.parseInt(new String(buffer, 0, start, ptr - start));
    }
    return -1;
  }

  /**
   * Returns the largest maximum frequency in kHz across all cores, or -1 when nothing can be read.
   */
  private static int getCPUMaxFreqKHz()
  {
    int maxFreq = -1;
    try
    {
      // Calls getNumberOfCPUCores on every pass; if that returns -1 the loop body never runs and
      // the /proc/cpuinfo fallback is used.
      for (int i = 0; i < getNumberOfCPUCores(); i++)
      {
        String filename = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq";
        File cpuInfoMaxFreqFile = new File(filename);

        if (cpuInfoMaxFreqFile.exists() && cpuInfoMaxFreqFile.canRead())
        {
          byte[] buffer = new byte[128];
          FileInputStream stream = new FileInputStream(cpuInfoMaxFreqFile);
          try
          {
            // Reads at most 128 bytes and keeps only the leading digits, so a trailing newline is
            // ignored.
            stream.read(buffer);
            int endIndex = 0;
            //Trim the first number out of the byte buffer.  单独搬出一个数来
            while (Character.isDigit(buffer[endIndex]) && endIndex < buffer.length)
              endIndex++;
            String str = new String(buffer, 0, endIndex);
            Integer freqBound = Integer.parseInt(str);

            // For example, per-core values of 1400000 and 2000000 leave 2000000.
            if (freqBound > maxFreq)
              maxFreq = freqBound;
          }
          catch (NumberFormatException e)
          {
            //Fall through and use /proc/cpuinfo.
          }
          finally
          {
            stream.close();
          }
        }
      }

      //Fall back to /proc/cpuinfo
      if (maxFreq == -1)
      {
        // Runs only when no per-core sysfs file gave a parsable number.
        FileInputStream stream = new FileInputStream("/proc/cpuinfo");
        try
        {
          // The value is in MHz, so 1800 becomes 1800000 kHz; a missing line gives -1, which times
          // 1000 is -1000, not above -1, so the result stays -1.
          int freqBound = parseFileForValue("cpu MHz", stream) * 1000;
          if (freqBound > maxFreq)
            maxFreq = freqBound;
        }
        finally
        {
          stream.close();
        }
      }
    }
    catch (IOException e)
    {
      maxFreq = -1; //Fall through and return unknown (-1).
    }
    return maxFreq;
  }


  /**
   * Counts the cpuN entries; if listFiles returns null, the NullPointerException is caught in
   * getNumberOfCPUCores and turned into -1.
   */
  private static int getCoresFromCPUFileList()
  {
    return new File("/sys/devices/system/cpu/").listFiles(CPU_FILTER).length;
  }

  /**
   * Only the first line of the file is read and parsed.
   */
  private static int getCoresFromFileInfo(String fileName)
  {
    FileInputStream stream = null;
    try
    {
      stream = new FileInputStream(fileName);
      BufferedReader buf = new BufferedReader(new InputStreamReader(stream));
      String line = buf.readLine(); //只读1行
      buf.close();
      return getCoresFromFileString(line);
    }
    catch (IOException e)
    {
      return CPUINFO_UNKNOWN;
    }
    finally
    {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }
  }

  static int getCoresFromFileString(String str)
  {
    // Accepts only a range that starts at 0, such as "0-7", which gives 8; a single "0" or a list
    // like "0-3,5" gives -1.
    if (str == null || !str.matches("0-[\\d]+$"))
      return CPUINFO_UNKNOWN;
    return Integer.valueOf(str.substring(2)) + 1;
  }

  public  static  int getNumberOfCPUCores()
  {
    // At API 10 and below the sysfs files are not consulted and one core is assumed.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) //10
    {
      return 1;
    }
    int cores;
    try
    {
      // Tries possible, then present, then the directory listing, moving on only while the result
      // is still -1.
      cores = getCoresFromFileInfo("/sys/devices/system/cpu/possible");
      if (cores == CPUINFO_UNKNOWN)
        cores = getCoresFromFileInfo("/sys/devices/system/cpu/present");
      if (cores == CPUINFO_UNKNOWN)
        cores = getCoresFromCPUFileList();
    }
    catch (SecurityException e)
    {
      cores = CPUINFO_UNKNOWN;
    }
    catch (NullPointerException e)
    {
      cores = CPUINFO_UNKNOWN;
    }
    return cores;
  }

  /**
   * Scans only the first 1024 bytes of the stream, looking for a line that begins with textToMatch
   * and then parsing the number that follows on that line.
   */
  private static int parseFileForValue(String textToMatch, FileInputStream stream)
  {
    byte[] buffer = new byte[1024];
    try
    {
      int length = stream.read(buffer);
      for (int i = 0; i < length; i++)
      {
        // A match is attempted only at the start of the buffer or just after a newline, so text in
        // the middle of a line never matches.
        if (buffer[i] == '\n' || i == 0)
        {
          if (buffer[i] == '\n')
            i++;
          for (int j = i; j < length; j++)
          {
            int textIndex = j - i;
            //Text doesn't match query at some point.
            if (buffer[j] != textToMatch.charAt(textIndex))
              break;
            //Text matches query here.
            if (textIndex == textToMatch.length() - 1)
              return extractValue(buffer, j);
          }
        }
      }
    }
    catch (IOException e)
    {
      //Ignore any exceptions and fall through to return unknown value.
    }
    catch (NumberFormatException e)
    {
    }
    return CPUINFO_UNKNOWN;
  }
  /**
   * Uses substring tests, so one word can set several bits; "vfpv3d16" sets VFP, VFPV3 and
   * VFPV3D16.
   */
  private void setFeatures(String featurelist){

      if (featurelist.contains("swp")) {
          mFeatures |= SWP;
      }
      if (featurelist.contains("half")) {
          mFeatures |= HALF;
      }
      if (featurelist.contains("thumb")) {
          mFeatures |= THUMB;
      }
      if (featurelist.contains("fastmult")) {
          mFeatures |= FASTMULT;
      }
      if (featurelist.contains("vfp")) {
          mFeatures |= VFP;
      }
      if (featurelist.contains("edsp")) {
          mFeatures |= EDSP;
      }
      // Example: the list "neon vfp" sets only NEON and VFP, giving mFeatures = 512 + 16 = 528.
      if (featurelist.contains("vfpv3")) {
          mFeatures |= VFPV3;
      }
      if (featurelist.contains("vfpv3d16")) {
          mFeatures |= VFPV3D16;
      }
      if (featurelist.contains("vfpv3d32")) {
          mFeatures |= VFPV3D32;
      }
      if (featurelist.contains("neon")) {
          mFeatures |= NEON;
      }
      if (featurelist.contains("java")) {
          mFeatures |= JAVA;
      }
          DLog.v("CPUInfo", "mFeatures:"+mFeatures);

  }
  /**
   * mProcessorShort keeps the text before the first space, so "ARMv7 Processor rev 3" gives
   * "ARMv7"; a name with no space, or one starting with a space, is kept whole.
   */
  private void setFamily(String s){

      if(s != null) {
          int index = s.indexOf(" ");
          if(index > 0)
              mProcessorShort = s.substring(0, index);
          else
              mProcessorShort = s;
      }

      // Only ARM is ever assigned to mCPUFamily, so on other CPUs it stays 0.
      if (s.contains("ARM") || s.contains("arm")) {
          mCPUFamily = ARM;
      }
      return;

  }

  public boolean isSupportNEON() {
      if((mFeatures&NEON)!=0)
          return true;

      return false;
      }
  public boolean isSupportVFPV3() {
      if((mFeatures&VFPV3)!=0)
          return true;

      return false;
  }
  public boolean isARMv6()
  {
      if (mCPUFamily == ARM && mArch >= ARM_V6 ) {
          return true;
      }
      return false;
  }
  /**
   * Unlike the ARMv6 and ARMv7 checks, this one ignores the family and tests only the architecture
   * number.
   */
  public boolean isARMv8()
  {
      if (mArch >= ARM_V8) {
          return true;
      }
      return false;
  }
  public boolean isARMv7()
  {
      if (mCPUFamily == ARM && mArch >= ARM_V7 ) {
          return true;
      }
      return false;
  }

    private  String notNullString(String s){
        if(s==null){
            return "";
        }
        return s;
    }

  /**
   * Joins the short processor name, the decimal feature mask and the hardware name with
   * underscores; a missing name becomes an empty string.
   */
  public String getInfomation(){
      return notNullString(mProcessorShort)+"_"+notNullString(String.valueOf(mFeatures))+"_"+notNullString(mHardware);
  }

    /**
     * Accepts "cpu0" and "cpu12" but rejects "cpufreq"; a bare "cpu" is also accepted because the
     * digit loop has no characters to check.
     */
    final private static FileFilter CPU_FILTER = new FileFilter()
  {
    @Override
    public boolean accept(File pathname)
    {
      String path = pathname.getName();
      // accepts names of the form "cpu" followed only by digits
      if (path.startsWith("cpu"))
      {
        for (int i = 3; i < path.length(); i++)
        {
          if (!Character.isDigit(path.charAt(i)))
            return false;
        }
        return true;
      }
      return false;
    }
  };

    /** @return the CPU family */
    public int getFamily() {
        return mCPUFamily;
    }
    public String  getHardware(){
      return mHardware;
    }
    public int getProcessorNumber(){
        return mProcessorNumber;
    }
    public String  getBogoMIPS() { return mBogoMIPS; }
    public int getmFrequence() { return mFrequence; }
    public int getArch(){
      return mArch;
    }
}
