// Stand-in for the shop server: the one-page PDFs that it hands out (a store's contract, a guarantee
// letter, a support agreement, the V+ plan agreement), written from the records that their addresses
// name. The text is set in STSong-Light (Adobe-GB1), a font that PDF readers supply: nothing is embedded.
package com.bralavan.backend;

import java.nio.charset.StandardCharsets;

final class Pdf {

    private Pdf() {
    }

    /** A one-page A4 PDF: the title, then a line "label：value" for each pair (a null value shows empty). */
    static byte[] page(String title, Object... labelsAndValues) {
        StringBuilder text = new StringBuilder("BT /F1 18 Tf 56 780 Td " + hex(title) + " Tj /F1 12 Tf 0 -12 Td");
        for (int i = 0; i < labelsAndValues.length; i += 2) {
            Object v = labelsAndValues[i + 1];
            text.append(" 0 -24 Td ").append(hex(labelsAndValues[i] + "：" + (v == null ? "" : v))).append(" Tj");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /DW 1000 /W [1 95 500] /FontDescriptor 7 0 R"
                        + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0"
                        + " /Ascent 880 /Descent -120 /CapHeight 880 /StemV 80 >>"};
        // all ASCII: a character is a byte, so the lengths are the offsets that the xref table lists
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** The text as a hex string of UCS-2 codes, which the font's encoding (UniGB-UCS2-H) reads. */
    private static String hex(String s) {
        StringBuilder h = new StringBuilder("<");
        for (char c : s.toCharArray()) h.append(String.format("%04X", (int) c));
        return h.append('>').toString();
    }
}
