package adapter.email;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;

/**
 * Substitutos do servidor de aplicação nos testes e no exemplo: GreenMail no lugar do servidor
 * SMTP e o container embutido do OpenEJB no lugar do JBoss.
 */
public final class ContainerEmbutido {

    private ContainerEmbutido() {
    }

    /** Servidor SMTP em 127.0.0.1, numa porta livre, já iniciado. */
    public static GreenMail iniciarSmtp() {
        GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        smtp.start();
        return smtp;
    }

    /** Container EJB com a sessão de e-mail "Adapter" apontando para o servidor SMTP. */
    public static EJBContainer iniciar(GreenMail smtp) {
        Properties p = new Properties();
        p.setProperty("Adapter", "new://Resource?type=javax.mail.Session");
        p.setProperty("Adapter.mail.smtp.host", "127.0.0.1");
        p.setProperty("Adapter.mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
        return EJBContainer.createEJBContainer(p);
    }
}
