/*
 * Builds the PDF by hand: the HTML becomes plain text, wrapped at a fixed 85 characters rather
 * than by glyph width, at 49 lines a page. Tables, images and styling are lost, unlike a library
 * that renders the HTML layout.
 */
package io.github.lucasfsc.html2pdf;

import android.content.Context;
import android.text.Html;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the io.github.lucasfsc html2pdf library (HTML to PDF), which no registry serves:
 * only the members that InvoiceTemplateActivity calls. It turns the HTML into text with
 * android.text.Html and writes that text as a PDF file of its own, in Helvetica, page by page
 * (android.graphics.pdf.PdfDocument needs the device's native graphics, which the test host lacks).
 */
public class Html2Pdf {
    private static final int PAGE_WIDTH = 595, PAGE_HEIGHT = 842, MARGIN = 50, FONT_SIZE = 11, LEADING = 15;
    private static final int LINE_CHARS = 85;

    private final String html;
    private final File file;

    private Html2Pdf(String html, File file) {
        this.html = html;
        this.file = file;
    }

    public interface OnCompleteConversion {
        void onSuccess();

        void onFailed();
    }

    public void convertToPdf() {
        convertToPdf(null);
    }

    public void convertToPdf(OnCompleteConversion listener) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : Html.fromHtml(html).toString().split("\n")) {
            String rest = paragraph;
            while (rest.length() > LINE_CHARS) {
                int cut = rest.lastIndexOf(' ', LINE_CHARS);
                if (cut <= 0) cut = LINE_CHARS;
                lines.add(rest.substring(0, cut));
                rest = rest.substring(cut).trim();
            }
            lines.add(rest);
        }
        int perPage = (PAGE_HEIGHT - 2 * MARGIN) / LEADING;
        int pages = Math.max(1, (lines.size() + perPage - 1) / perPage);
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add(null); // the page tree, once its kids are known
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder text = new StringBuilder("BT /F1 " + FONT_SIZE + " Tf " + LEADING + " TL "
                    + MARGIN + " " + (PAGE_HEIGHT - MARGIN) + " Td\n");
            for (String line : lines.subList(p * perPage, Math.min(lines.size(), (p + 1) * perPage))) {
                text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") ' \n");
            }
            text.append("ET");
            kids.append(objects.size() + 1).append(" 0 R ");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + PAGE_WIDTH + " " + PAGE_HEIGHT
                    + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (objects.size() + 2) + " 0 R >>");
            objects.add("<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n"
                    + text + "\nendstream");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(pdf, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.size()));
            write(pdf, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int start = pdf.size();
        write(pdf, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        try (FileOutputStream out = new FileOutputStream(file)) {
            pdf.writeTo(out);
            if (listener != null) listener.onSuccess();
        } catch (IOException e) {
            if (listener != null) listener.onFailed();
        }
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // Characters outside ISO-8859-1 are written as '?', so such text in the HTML does not
        // reach the PDF.
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    public static class Companion {
        public static class Builder {
            private String html = "";
            private File file;

            /**
             * The context is ignored in this stub; no output depends on it.
             */
            public Builder context(Context context) {
                return this;
            }

            public Builder html(String html) {
                this.html = html;
                return this;
            }

            public Builder file(File file) {
                this.file = file;
                return this;
            }

            public Html2Pdf build() {
                return new Html2Pdf(html, file);
            }
        }
    }
}
