/*
 * Plain holder for one outgoing message: sender, recipient list, subject, body, MIME type and
 * attachment file paths. The recipient and attachment lists start empty, so callers can fill them
 * through the getters.
 */
package adapter.email;

import java.util.ArrayList;
import java.util.List;

/**
 * Mensagem enviada pelo {@link EmailService}: uma mensagem para cada destinatário, com corpo
 * HTML e arquivos anexos.
 */
public class EmailMessage {

    private String from;
    /**
     * The getter returns this list itself, so adding through getTo works only if any list given to
     * setTo accepts additions, which Arrays.asList does not.
     */
    private List<String> to = new ArrayList<String>();
    private String subject;
    private String content;
    /**
     * Default body type is HTML encoded as UTF-8.
     */
    private String mimeType = "text/html; charset=UTF-8";
    /**
     * Caminhos dos arquivos anexados.
     */
    private List<String> attachments = new ArrayList<String>();

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public List<String> getTo() {
        return to;
    }

    public void setTo(List<String> to) {
        this.to = to;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }
}
