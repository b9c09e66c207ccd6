/*
 * Sends e-mail through the container-provided JavaMail session, building one separate message per
 * recipient rather than one message with many addressees. For each recipient it sets sender,
 * address and subject, wraps the body in a multipart whose first part carries the content with its
 * MIME type, appends each attachment read from a file path, and sends. Any failure stops the loop
 * and is rethrown as AdapterErrorException, so recipients handled earlier have already been sent
 * while later ones are not.
 */
package adapter.email;

import adapter.exceptions.AdapterErrorException;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Serviço para envio de emails
 *
 * 
 */
@Stateless()
public class EmailService {

    /**
     * Injected by the container under this JNDI name rather than built in code.
     */
    @Resource(mappedName = "java:jboss/mail/Adapter")
    private Session mailSession;

    /**
     * Método para enviar emails. Antes de utilizar conferir a configuração no
     * JBOSS constando endereço do servidor, usuário e senha do servidor.
     */
    public void send(EmailMessage message) {
        try {
            for (String para : message.getTo()) {
                Message msg = createMessage(message, para);

                // Content and attachments are rebuilt for every recipient, so each file is read
                // and attached again for each message.
                Multipart mp = createContent(message);

                for (String attach : message.getAttachments()) {
                    MimeBodyPart attachment = createAttachment(attach);
                    mp.addBodyPart(attachment);
                }

                msg.setContent(mp);
                Transport.send(msg);
            }

        } catch (Exception e) {
            // The reason line appears only when the cause has a message, giving for example "Erro
            // ao tentar enviar o email.\nMotivo: <cause message>".
            throw new AdapterErrorException(String.format("Erro ao tentar enviar o email.\n%s", e.getMessage() != null ? String.format("Motivo: %s", e.getMessage()) : ""), e);
        }
    }

    private MimeBodyPart createAttachment(String attach) throws MessagingException {
        MimeBodyPart attachment = new MimeBodyPart();
        // The attachment name is the file's last path element, so /tmp/boleto.pdf is attached as
        // boleto.pdf.
        FileDataSource fds = new FileDataSource(attach);
        attachment.setFileName(fds.getName());
        attachment.setDataHandler(new DataHandler(fds));
        return attachment;
    }

    private Multipart createContent(EmailMessage message) throws MessagingException {

        Multipart mp = new MimeMultipart();

        MimeBodyPart htmlPart = new MimeBodyPart();
        htmlPart.setContent(message.getContent(), message.getMimeType());

        mp.addBodyPart(htmlPart);

        return mp;
    }

    private Message createMessage(EmailMessage message, String para) throws MessagingException, AddressException {
        Message msg = new MimeMessage(mailSession);
        msg.setFrom(new InternetAddress(message.getFrom()));
        msg.addRecipient(Message.RecipientType.TO,
                new InternetAddress(para));
        msg.setSubject(message.getSubject());
        return msg;
    }
}
