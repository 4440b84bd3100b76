package belneza.backgroundchanger.util;

public class CommonUtils {
    private static final int ERROR_CODE = -20000;
    private static int errorCount = 0;
    private static long cachedTime;
    private static String TAG = "CommonUtils";

    /**
     * 문자의 길이 반환법
     * 1. ASCII(0x01~0x7E) 문자(영문자, 숫자, 스페이스 등)는 0.5개로 계산
     * 2. 그 외 문자(한글 등)는 1개로 계산
     *
     * @param input
     * @return 0.5의 로직에 따라 소수점 이하의 자릿수가 나올수 있으므로, 반올림하여 정수로 바꾸어준다.
     */
    public static long getWeightedLength(CharSequence input) {
        int length = input.length();
        double resultCnt = 0.0;
        for (int i = 0; i < length; i++) {
            char c = input.charAt(i);
            // Bounds are exclusive, so char 0 and 127 count as full characters.
            if (c > 0 && c < 127) {
                resultCnt += 0.5;
            } else {
                // This counts UTF-16 units, so a character made of a surrogate pair counts 2.
                resultCnt++;
            }
        }

        // Empty input gives 0. Math.round rounds halves up, so 0.5 becomes 1.
        return Math.round(resultCnt);
    }
}
